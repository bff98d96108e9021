/*
 * Turns a bitmap read from assets, with its 1 px marker border, into a NinePatchDrawable. It reads
 * the border's black runs, builds the serialized chunk by hand and crops the border away. It also
 * maps a screen's density to its bucket name.
 */
package com.igaworks.adpopcorn.pluslock.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Nine-patch images read from assets come as plain bitmaps with their 1 px marker border. This
 * reads the markers and builds the drawable that aapt would otherwise have compiled.
 */
public class NinePatchUtil {

	/**
	 * Written once for every region in the chunk's colour table.
	 */
	private static final int NO_COLOR = 0x00000001;

	public static String getDensityName(Resources resources) {
		// Returns the highest bucket the dpi reaches. For example, 400 dpi is below DENSITY_XXHIGH
		// (480), so it gives xhdpi.
		int dpi = resources.getDisplayMetrics().densityDpi;
		if (dpi >= DisplayMetrics.DENSITY_XXXHIGH) return "xxxhdpi";
		if (dpi >= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
		if (dpi >= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
		if (dpi >= DisplayMetrics.DENSITY_HIGH) return "hdpi";
		if (dpi >= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
		return "ldpi";
	}

	/**
	 * Black pixels on the top and left border mark the stretchable columns and rows; those on
	 * the bottom and right border mark the content area, which gives the padding. A side with no
	 * marks stretches whole or has no padding.
	 */
	public static NinePatchDrawable createNinePatch(Resources resources, Bitmap rawBitmap) {
		// The inner image is 2 px smaller in each direction, one marker pixel per side.
		int width = rawBitmap.getWidth() - 2;
		int height = rawBitmap.getHeight() - 2;
		Bitmap content = Bitmap.createBitmap(rawBitmap, 1, 1, width, height);

		// Stretch marks are read from row 0 and column 0; content marks are read from the last row
		// and the last column.
		int[] xDivs = markedRanges(rawBitmap, true, 0, width);
		int[] yDivs = markedRanges(rawBitmap, false, 0, height);
		int[] xContent = markedRanges(rawBitmap, true, rawBitmap.getHeight() - 1, width);
		int[] yContent = markedRanges(rawBitmap, false, rawBitmap.getWidth() - 1, height);
		Rect padding = new Rect(0, 0, 0, 0);
		// Padding is the distance from each edge to the outermost content mark. For example, width
		// 20 with marks covering 3..15 gives left 3 and right 5.
		if (xContent.length > 0) padding.set(xContent[0], 0, width - xContent[xContent.length - 1], 0);
		if (yContent.length > 0) {
			padding.top = yContent[0];
			padding.bottom = height - yContent[yContent.length - 1];
		}
		// Without stretch marks, the whole side stretches as one span from 0 to the full size.
		if (xDivs.length == 0) xDivs = new int[] {0, width};
		if (yDivs.length == 0) yDivs = new int[] {0, height};

		// One colour per region: for example, 2 xDivs and 2 yDivs give 3x3 = 9.
		int colors = (xDivs.length + 1) * (yDivs.length + 1);
		// A 32-byte header followed by 4 bytes for each div and each colour, in native byte order.
		ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
		// A leading 1, then the div and colour counts, each held in a single byte.
		chunk.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) colors);
		// These are the offsets of the x divs, just after the header, and of the y divs after
		// them; the colour offset follows the paddings.
		chunk.putInt(32).putInt(32 + 4 * xDivs.length);
		chunk.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
		chunk.putInt(32 + 4 * (xDivs.length + yDivs.length));
		for (int div : xDivs) chunk.putInt(div);
		for (int div : yDivs) chunk.putInt(div);
		for (int i = 0; i < colors; i++) chunk.putInt(NO_COLOR);

		return new NinePatchDrawable(resources, content, chunk.array(), padding, null);
	}

	/**
	 * Start and end (exclusive) of each run of black pixels along one border line, in the
	 * coordinates of the image inside the border.
	 */
	private static int[] markedRanges(Bitmap bitmap, boolean horizontal, int line, int length) {
		ArrayList<Integer> ranges = new ArrayList<Integer>();
		boolean inRun = false;
		// Looping one step past the end closes a run that touches the far edge. For example, marks
		// on inner pixels 2..4 with length 8 give [2, 5].
		for (int i = 0; i <= length; i++) {
			// Only exactly opaque black counts as a mark; the +1 skips the corner pixel of the
			// border.
			boolean marked = i < length && (horizontal ? bitmap.getPixel(i + 1, line) : bitmap.getPixel(line, i + 1)) == Color.BLACK;
			if (marked != inRun) {
				ranges.add(i);
				inRun = marked;
			}
		}
		int[] result = new int[ranges.size()];
		for (int i = 0; i < result.length; i++) result[i] = ranges.get(i);
		return result;
	}
}
