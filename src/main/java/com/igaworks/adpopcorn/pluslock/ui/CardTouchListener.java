/*
 * Writes each gesture's state into the layout's package fields and calls its drag methods, with
 * pendingState holding the axis chosen for the current gesture. ACTION_DOWN resets all of it, MOVE
 * chooses the axis once and then feeds only that axis, and UP or CANCEL always ends in
 * onDragReleased.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches on the card view into its drag steps. A gesture locks to one axis once it moves
 * past the touch slop: sideways steps go to moveHorizontal, vertical ones to applyVerticalDrag,
 * and lifting the finger to onDragReleased. Touches are ignored while a swipe animation runs.
 */
class CardTouchListener implements View.OnTouchListener {

	private static final int AXIS_NONE = 0;
	private static final int AXIS_HORIZONTAL = 1;
	private static final int AXIS_VERTICAL = 2;

	private final ContentsCardUILayout layout;
	private final int touchSlop;
	private float touchDownX;

	CardTouchListener(ContentsCardUILayout layout) {
		this.layout = layout;
		this.touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Events are still consumed here, so a gesture begun during the animation is dropped
		// rather than handled.
		if (layout.animating) return true;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchDownX = event.getX();
				layout.touchDownY = event.getY();
				layout.lastTouchX = event.getX();
				layout.scrollOffsetX = 0;
				layout.dragDistanceX = 0;
				layout.dragOffsetY = 0;
				layout.pendingState = AXIS_NONE;
				layout.state = layout.stateClosed;
				layout.currentAction = layout.actionPending;
				layout.hasScrolled = false;
				// Returning true for ACTION_DOWN is what makes the view deliver the rest of the
				// gesture here.
				return true;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getX() - touchDownX;
				float dy = event.getY() - layout.touchDownY;
				if (layout.pendingState == AXIS_NONE && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
					// The axis is fixed once per gesture: with a slop of 24, dx 30 and dy 10
					// choose horizontal, and equal moves go vertical.
					layout.pendingState = Math.abs(dx) > Math.abs(dy) ? AXIS_HORIZONTAL : AXIS_VERTICAL;
				}
				if (layout.pendingState == AXIS_HORIZONTAL) {
					layout.dragDistanceX = dx;
					layout.hasScrolled = true;
					layout.moveHorizontal(event.getX());
					// Updated after moveHorizontal, which therefore still sees the previous
					// event's X in lastTouchX.
					layout.lastTouchX = event.getX();
				} else if (layout.pendingState == AXIS_VERTICAL) {
					layout.dragOffsetY = dy;
					layout.applyVerticalDrag();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				layout.dragEndX = event.getX();
				layout.onDragReleased();
				return true;
			default:
				return true;
		}
	}
}
