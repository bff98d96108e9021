/*
 * A view Animation with no visual transform of its own: on each frame applyTransformation only
 * calls requestLayout on the video view, and skips that when the layout holds no video view.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Runs beside the video's swipe-up move and lays the video out again on every frame, so its
 * surface follows the view as it leaves.
 */
class SwipeUpVideoAnimation extends Animation {

	private final ContentsCardUILayout layout;

	SwipeUpVideoAnimation(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (layout.videoView != null) layout.videoView.requestLayout();
	}
}
