/*
 * Called by RemoteImageLoader on the main thread; a null bitmap clears the image.
 */
package com.bridetia.metro;

import android.graphics.Bitmap;

/**
 * Puts a loaded bitmap into an ImageLayout.
 */
public final class ImageLoadCallback {
	public ImageLoadCallback(ImageLayout target) {
		this.target = target;
	}
	
	public void onLoaded(Bitmap bitmap) {
		target.getImageView().setImageBitmap(bitmap);
	}
	
	private ImageLayout target;
}
