/*
 * Receives a bitmap from the content cache's image loader and sets it directly on secondaryImage,
 * the view for the card stacked under the current one.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.cache.ContentCacheManager;

/**
 * Puts the loaded image into the card under the current one; a failed load leaves it empty rather than
 * showing the card bound before.
 */
class SecondaryImageLoadCallback implements ContentCacheManager.ImageLoadCallback {

	private final ContentsCardUILayout layout;

	SecondaryImageLoadCallback(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onImageLoaded(Bitmap bitmap) {
		layout.secondaryImage.setImageBitmap(bitmap);
	}
}
