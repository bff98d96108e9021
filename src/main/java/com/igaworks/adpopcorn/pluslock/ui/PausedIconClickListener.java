/*
 * Resumes a paused card video. It reads the pause time saved under the content's key, with -1 when
 * none is saved, marks the card as playing, shows the spinner and reports state 0. It then runs
 * ResumePlaybackRunnable directly on this thread.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;

/**
 * Plays an unfinished video in the card, from where it was paused or else from the start.
 */
class PausedIconClickListener implements View.OnClickListener {

	private final ContentsCardUILayout layout;

	PausedIconClickListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onClick(View view) {
		// Without bound content there is no key to look up the pause time, so the tap does
		// nothing.
		if (layout.currentContent == null) return;
		layout.resumePosition = PlusLockHelper.loadCustomInt(layout.context, "pluslock_video_pause_time", layout.currentContent.getCKey(), -1);
		layout.isPlaying = true;
		layout.overlayContainer.setVisibility(View.INVISIBLE);
		layout.videoContainer.bringToFront();
		layout.playLayout.setVisibility(View.VISIBLE);
		layout.playLayout.bringToFront();
		layout.infoLayout.bringToFront();
		layout.loadingView.setVisibility(View.VISIBLE);
		layout.loadingAnimation.start();
		if (CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(0, layout.adIndex, layout.resumePosition);
		// Called directly, not posted. The runnable returns without playing when videoView is null
		// or the card is completed, and the spinner then stays shown.
		new ResumePlaybackRunnable(layout).run();
	}
}
