/*
 * Invokes SwipeUpAnimatorListener's end handler directly with a null animator, which that handler
 * never reads.
 */
package com.igaworks.adpopcorn.pluslock.ui;

/**
 * Below API 12: ends a swipe up at once, as SwipeUpAnimatorListener does after the animation.
 */
class SwipeUpLegacyRunnable implements Runnable {

	private final ContentsCardUILayout layout;

	SwipeUpLegacyRunnable(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void run() {
		new SwipeUpAnimatorListener(layout).onAnimationEnd(null);
	}
}
