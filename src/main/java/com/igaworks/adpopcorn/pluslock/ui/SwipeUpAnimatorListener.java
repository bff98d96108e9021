/*
 * Runs once the main image's swipe-up animation ends. It detaches itself and restores y: the main
 * image to mainImageY, the video and the overlay to videoY, and the play and info layouts to 0. It
 * then resets state and animating.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a swipe up: the current card's layers go back to rest and the listener hears that the
 * deck moved on to the next card, which it binds in their place.
 */
class SwipeUpAnimatorListener extends AnimatorListenerAdapter {

	private final ContentsCardUILayout layout;

	SwipeUpAnimatorListener(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.mainImage.animate().setListener(null);
		layout.mainImage.setY(layout.mainImageY);
		if (layout.videoView != null) layout.videoView.setY(layout.videoY);
		layout.overlayLayout.setY(layout.videoY);
		layout.playLayout.setY(0);
		layout.infoLayout.setY(0);
		layout.state = layout.stateClosed;
		layout.animating = false;
		// The deck move is reported last, after every layer is back at rest and the swipe flags
		// are cleared.
		CardEventDispatcher.deckMoved(CardEventDispatcher.DECK_NEXT);
	}
}
