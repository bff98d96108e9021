/*
 * Receives a bitmap from the content cache's image loader and sets it directly on tertiaryImage,
 * the view that SwipeDownAnimatorListener parks above the screen between swipes.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.cache.ContentCacheManager;

/**
 * Puts the loaded image into the incoming card above; a failed load leaves it empty rather than
 * showing the card bound before.
 */
class TertiaryImageLoadCallback implements ContentCacheManager.ImageLoadCallback {

	private final ContentsCardUILayout layout;

	TertiaryImageLoadCallback(ContentsCardUILayout layout) {
		this.layout = layout;
	}

	public void onImageLoaded(Bitmap bitmap) {
		layout.tertiaryImage.setImageBitmap(bitmap);
	}
}
