package com.igaworks.adpopcorn.pluslock.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Runs beside the video's spring-back and lays the video out again on every frame, so its
 * surface follows the view back to rest.
 */
class ResetVideoAnimation extends Animation {

	private final ContentsCardUILayout layout;

	ResetVideoAnimation(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (layout.videoView != null) layout.videoView.requestLayout();
	}
}
