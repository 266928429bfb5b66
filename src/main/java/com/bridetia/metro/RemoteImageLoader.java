/*
 * Shares JsonLoader.fetch, so the same URL encoding and HTTP status rules apply, but no metro.api
 * substitution is made here.
 */
package com.bridetia.metro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Downloads an image off the main thread and hands the bitmap to the callback on the main thread.
 * Failures are only printed.
 */
public final class RemoteImageLoader {
	public static void load(String url, ImageLoadCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				byte[] data = JsonLoader.fetch(url);
				// Bytes that are not an image decode to null, and null is still handed to the
				// callback.
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				main.post(() -> callback.onLoaded(bitmap));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}).start();
	}
}
