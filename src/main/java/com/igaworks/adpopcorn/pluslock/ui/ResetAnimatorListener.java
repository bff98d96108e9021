/*
 * Finishes the video's spring-back: it detaches itself from the video view's animator, sets the
 * view's x to the stored videoX and requests a layout. With no video view there is nothing to
 * restore.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * resetPosition moves the video back on Y only; once that ends, this puts it back at its rest x
 * too.
 */
class ResetAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	ResetAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (layout.videoView == null) return;
		layout.videoView.animate().setListener(null);
		layout.videoView.setX(layout.videoX);
		layout.videoView.requestLayout();
	}
}
