/*
 * Runs when the tertiary image's drop-in animation ends. It detaches itself and moves the tertiary
 * image, its background and its info layout back above the top edge. It then hides the tertiary
 * container, shows the secondary one and reports DECK_PREVIOUS to CardEventDispatcher.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a swipe down once the incoming card has landed: its layers are parked above the screen
 * again and the listener hears that the deck moved back to the previous card, which it binds as
 * the current one.
 */
class SwipeDownAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	SwipeDownAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.tertiaryImage.animate().setListener(null);
		// The parked y is minus the view's height and minus a 110 gap scaled by heightScale. For
		// example, a 600 px image at scale 1.5 parks at -765; the info layout reuses the image's
		// value.
		float parkedY = -layout.tertiaryImage.getHeight() - (int)(110 * layout.heightScale);
		layout.tertiaryImage.setY(parkedY);
		layout.tertiaryBackgroundImage.setY(-layout.tertiaryBackgroundImage.getHeight() - (int)(110 * layout.heightScale));
		layout.tertiaryInfoLayout.setY(parkedY);
		layout.tertiaryContainer.setVisibility(View.INVISIBLE);
		layout.secondaryContainer.setVisibility(View.VISIBLE);
		CardEventDispatcher.deckMoved(CardEventDispatcher.DECK_PREVIOUS);
	}
}
