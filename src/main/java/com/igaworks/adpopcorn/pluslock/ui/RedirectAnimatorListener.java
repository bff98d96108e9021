/*
 * Waits for the end of the main container's slide-out animation, then detaches itself so later
 * animations on that animator don't fire it again, and calls layout.redirect().
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the cards have slid out to the left, the current card's page, redirect URL or reward
 * video opens.
 */
class RedirectAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	RedirectAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.mainContainer.animate().setListener(null);
		layout.redirect();
	}
}
