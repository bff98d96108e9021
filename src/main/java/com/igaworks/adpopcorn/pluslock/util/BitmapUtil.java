/*
 * Decodes an asset stream into a bitmap and can rescale it. IO failures are logged through
 * SdkLogger at WARN level and give null, and the stream is closed on every path.
 */
package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.igaworks.adpopcorn.pluslock.common.SdkLogger;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * Decodes an image from the app's assets. A width and height above 0 scale it to that size,
	 * with filtering when filter is true; 0 keeps its own size. A missing or unreadable asset
	 * gives null.
	 */
	public static Bitmap loadBitmap(Context context, String assetPath, int width, int height, boolean filter) {
		InputStream in = null;
		try {
			in = context.getAssets().open(assetPath);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// A null decode skips scaling and is returned as it is. Both sizes must be above 0, so
			// a request for 100x0 keeps the decoded size.
			if (bitmap != null && width > 0 && height > 0) {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, filter);
			}
			return bitmap;
		} catch (IOException e) {
			SdkLogger.log(context, "PlusLockSDK", "loadBitmap : " + assetPath + " : " + e, Log.WARN);
			return null;
		} finally {
			// A failure while closing is swallowed so that it cannot replace the bitmap or null
			// already being returned.
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}
	}
}
