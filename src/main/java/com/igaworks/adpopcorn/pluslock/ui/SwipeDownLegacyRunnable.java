/*
 * Calls both swipe-down end handlers directly with a null animator: first the parking and deck
 * move, then the scale reset.
 */
package com.igaworks.adpopcorn.pluslock.ui;

/**
 * Below API 12: ends a swipe down at once, as its two animator listeners do after the animation.
 */
class SwipeDownLegacyRunnable implements Runnable {

	private final ContentsCardUILayout layout;

	SwipeDownLegacyRunnable(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void run() {
		new SwipeDownAnimatorListener(layout).onAnimationEnd(null);
		new SwipeDownScaleAnimatorListener(layout).onAnimationEnd(null);
	}
}
