/*
 * Polls through postDelayed on the video view every 500 ms. Each tick in which the video is really
 * playing hides the spinner, shows the pause button and reports state 2 with the current position.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.View;

/**
 * Checks the playing video twice a second. Once it has really started, the loading spinner
 * gives way to the pause button. It stops when the video stops or a newer check replaces it.
 */
class ProgressRunnable implements Runnable {

	private final ContentsCardUILayout layout;

	ProgressRunnable(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void run() {
		// Comparing against layout.progressRunnable lets a newer runnable retire older ones
		// without removing their callbacks, and a cleared isPlaying ends the loop too.
		if (layout.videoView == null || layout.progressRunnable != this || !layout.isPlaying) return;
		if (layout.videoView.isPlaying()) {
			layout.loadingAnimation.stop();
			layout.loadingView.setVisibility(View.GONE);
			layout.pauseButton.setVisibility(View.VISIBLE);
			if (CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(2, layout.adIndex, layout.videoView.getCurrentPosition());
		}
		layout.videoView.postDelayed(this, 500);
	}
}
