/*
 * Clips every draw to a rounded rectangle the size of the view before ImageView draws. The reused
 * Path is rebuilt in each onDraw, so size changes are followed.
 */
package com.igaworks.adpopcorn.pluslock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView whose corners are cut round with the given radius in px.
 */
public class RoundedImageView extends ImageView {

	private final float radius;
	private final Path clipPath = new Path();

	public RoundedImageView(Context context, float radius) {
		super(context);
		this.radius = radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clipPath.reset();
		// The same radius is used for both the x and y corner axes.
		clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}
}
