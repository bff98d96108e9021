/*
 * Handles a tap on the card's pause button. It pauses playback through the layout and clears
 * isPlaying, which also stops ProgressRunnable from rescheduling itself. It then swaps the pause
 * button for the dimmed overlay and reports state 5 with the current position.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.graphics.Color;
import android.view.View;

/**
 * Pauses the card's video where it is and shows the play icon over it.
 */
class PauseButtonClickListener implements View.OnClickListener {

	private final ContentsCardUILayout layout;

	PauseButtonClickListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onClick(View view) {
		layout.pauseVideo();
		layout.isPlaying = false;
		layout.pauseButton.setVisibility(View.GONE);
		layout.playLayout.setVisibility(View.INVISIBLE);
		layout.overlayLayout.setBackgroundColor(Color.parseColor("#b3000000"));
		layout.overlayContainer.setVisibility(View.VISIBLE);
		// The overlay is raised first and the info layout after it, so the info stays drawn above
		// the overlay.
		layout.overlayContainer.bringToFront();
		layout.infoLayout.bringToFront();
		// The reported position falls back to 0 when the layout has no video view.
		if (CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(5, layout.adIndex, layout.videoView == null ? 0 : layout.videoView.getCurrentPosition());
	}
}
