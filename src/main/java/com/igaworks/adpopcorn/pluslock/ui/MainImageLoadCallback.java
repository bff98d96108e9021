/*
 * Receives a bitmap from the content cache's image loader and sets it directly on the layout's
 * mainImage view, with no check on the bitmap or on which card is bound.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.cache.ContentCacheManager;

/**
 * Puts the loaded image into the current card; a failed load leaves it empty rather than
 * showing the card bound before.
 */
class MainImageLoadCallback implements ContentCacheManager.ImageLoadCallback {

	private final ContentsCardUILayout layout;

	MainImageLoadCallback(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onImageLoaded(Bitmap bitmap) {
		layout.mainImage.setImageBitmap(bitmap);
	}
}
