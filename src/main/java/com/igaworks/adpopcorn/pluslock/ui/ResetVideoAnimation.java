/*
 * Inherits applyTransformation from SwipeUpVideoAnimation unchanged, so it differs from that class
 * only by its type.
 */
package com.igaworks.adpopcorn.pluslock.ui;

/**
 * Runs beside the video's spring-back and, like SwipeUpVideoAnimation, lays the video out again
 * on every frame, so its surface follows the view back to rest.
 */
class ResetVideoAnimation extends SwipeUpVideoAnimation {

	ResetVideoAnimation(ContentsCardUILayout layout) {
		super(layout);
	}
}
