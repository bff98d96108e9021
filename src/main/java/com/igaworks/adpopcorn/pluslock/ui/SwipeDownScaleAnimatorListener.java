/*
 * Handles the end of the main image's scale animation. It detaches itself and sets scale 1 on the
 * main image, on the video view when there is one, and on the overlay. It then sets state back to
 * stateClosed and clears animating.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The last step of a swipe down: the current card, shrunk behind the incoming one, returns to
 * full size and the view takes gestures again.
 */
class SwipeDownScaleAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	SwipeDownScaleAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.mainImage.animate().setListener(null);
		layout.mainImage.setScaleX(1);
		layout.mainImage.setScaleY(1);
		if (layout.videoView != null) {
			layout.videoView.setScaleX(1);
			layout.videoView.setScaleY(1);
		}
		layout.overlayLayout.setScaleX(1);
		layout.overlayLayout.setScaleY(1);
		layout.state = layout.stateClosed;
		layout.animating = false;
	}
}
