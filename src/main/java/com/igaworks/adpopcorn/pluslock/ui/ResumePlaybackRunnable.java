/*
 * Plays only when the layout has a video view, is marked playing and isn't completed. It seeks
 * only for a positive resumePosition, so both -1 and 0 start from the beginning.
 */
package com.igaworks.adpopcorn.pluslock.ui;

/**
 * Plays the current video from resumePosition (from the start when it is -1) and starts the
 * progress checks that hide the loading spinner.
 */
class ResumePlaybackRunnable implements Runnable {

	private final ContentsCardUILayout layout;

	ResumePlaybackRunnable(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void run() {
		if (layout.videoView == null || !layout.isPlaying || layout.isCompleted) return;
		if (layout.resumePosition > 0) layout.videoView.seekTo(layout.resumePosition);
		layout.videoView.start();
		layout.startProgressUpdates();
	}
}
