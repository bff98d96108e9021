/*
 * Chooses at click time between the completed and paused icon behaviours by reading the layout's
 * isCompleted, creating a fresh delegate listener for each click.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.View;

/**
 * The icon of an auto-played video: a watched one is replayed full screen, a paused one plays
 * on in the card.
 */
class AutoPlayIconClickListener implements View.OnClickListener {

	private final ContentsCardUILayout layout;

	AutoPlayIconClickListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onClick(View view) {
		if (layout.isCompleted) {
			new CompletedIconClickListener(layout).onClick(view);
		} else {
			new PausedIconClickListener(layout).onClick(view);
		}
	}
}
