/*
 * Replays a watched card's video: every click on the completed icon calls the layout's
 * openRewardActivity with 0.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.View;

/**
 * The replay icon of a watched video plays it again full screen from the start.
 */
class CompletedIconClickListener implements View.OnClickListener {

	private final ContentsCardUILayout layout;

	CompletedIconClickListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onClick(View view) {
		layout.openRewardActivity(0);
	}
}
