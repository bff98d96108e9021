/*
 * Once the media player is prepared, it runs ResumePlaybackRunnable synchronously, and only if the
 * card is marked playing and not completed.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.media.MediaPlayer;

/**
 * Starts a card's video once its source is ready, when the card is meant to be playing.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	private final ContentsCardUILayout layout;

	VideoPreparedListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onPrepared(MediaPlayer mediaPlayer) {
		if (layout.isPlaying && !layout.isCompleted) new ResumePlaybackRunnable(layout).run();
	}
}
