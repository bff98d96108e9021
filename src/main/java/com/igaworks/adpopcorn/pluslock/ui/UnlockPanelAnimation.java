/*
 * Moves a panel by rewriting its layout margin on every frame; RedirectPanelAnimation reuses it
 * and swaps in the right panel through panel().
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

/**
 * Slides the unlock panel from the left margin it was dragged to into the middle of the screen.
 */
class UnlockPanelAnimation extends Animation {

	final ContentsCardUILayout layout;
	private final int fromMargin;

	UnlockPanelAnimation(ContentsCardUILayout layout, int fromMargin) {
		this.layout = layout;
		this.fromMargin = fromMargin;
	}

	View panel() {
		return layout.leftPanel;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Each frame builds new params for a box as wide as the screen, at full height and centred
		// by gravity.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layout.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);
		// The margin shrinks linearly to 0. For example, fromMargin 300 at interpolatedTime 0.5
		// gives 150.
		params.leftMargin = (int)(fromMargin * (1 - interpolatedTime));
		params.gravity = Gravity.CENTER;
		panel().setLayoutParams(params);
	}
}
