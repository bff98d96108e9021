/*
 * Keeps one static listener, which the lock screen sets while it shows the cards. deckMoved
 * reports a finished vertical move as an onSwipe with no drag, distance 0 and the threshold
 * passed.
 */
package com.igaworks.adpopcorn.pluslock.ui;

/**
 * Hands the card view's gestures and video states to whoever shows the cards (the lock screen).
 */
public class CardEventDispatcher {

	/**
	 * The deck moved on to the next card (swipe up) or back to the previous one (swipe down).
	 */
	public static final int DECK_NEXT = 1;
	public static final int DECK_PREVIOUS = 2;

	public interface CardEventListener {
		/**
		 * isRight: the drag goes right; isDragging: the finger is still moving the cards;
		 * isOverThreshold: a release now would unlock or redirect, or the deck has moved;
		 * deckMove: DECK_NEXT or DECK_PREVIOUS once a vertical swipe has finished, else -1.
		 */
		void onSwipe(boolean isRight, boolean isDragging, boolean isOverThreshold, float distanceX, int deckMove, String message);

		/**
		 * state: 0 loading, 1 resumed at position, 2 playing, 3 finished, 4 no video card,
		 * 5 paused.
		 */
		void onVideoState(int state, int adIndex, int position);
	}

	/**
	 * Only one listener is held at a time; with none set, events are dropped.
	 */
	public static CardEventListener listener;

	static void deckMoved(int deckMove) {
		if (listener != null) listener.onSwipe(false, false, true, 0, deckMove, "");
	}
}
