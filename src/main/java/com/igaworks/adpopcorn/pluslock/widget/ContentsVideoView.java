/*
 * Fixes the measured size to the width and height given at construction, ignoring both the
 * parent's measure specs and the video's own dimensions.
 */
package com.igaworks.adpopcorn.pluslock.widget;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video of a card: a VideoView that keeps the card's image size, whatever the video's own
 * size.
 */
public class ContentsVideoView extends VideoView {

	/**
	 * Used as pixels, since setMeasuredDimension takes them as is.
	 */
	private final int videoWidth;
	private final int videoHeight;

	public ContentsVideoView(Context context, int videoWidth, int videoHeight) {
		super(context);
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(videoWidth, videoHeight);
	}
}
