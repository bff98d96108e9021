/*
 * When playback completes, it clears isPlaying, hides the play layout, sets the title to the
 * watched text and calls resumeFromPosition(-1) on the layout.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.media.MediaPlayer;

/**
 * A card's video that played to its end marks the card as watched.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	private final ContentsCardUILayout layout;

	VideoCompletionListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		layout.isPlaying = false;
		layout.playLayout.setVisibility(android.view.View.INVISIBLE);
		layout.titleText.setText(layout.strings.videoWatchedText);
		layout.resumeFromPosition(-1);
	}
}
