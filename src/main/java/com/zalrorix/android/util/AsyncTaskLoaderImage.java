package com.zalrorix.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads images off the main thread and keeps each bitmap under its tag and url until it is
 * recycled.
 */
public class AsyncTaskLoaderImage {

	private static AsyncTaskLoaderImage loaderImage;

	private final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<String, Bitmap>();

	public static synchronized AsyncTaskLoaderImage getInstance(Context context) {
		if (loaderImage == null) {
			loaderImage = new AsyncTaskLoaderImage();
		}
		return loaderImage;
	}

	// Calls back on the loader's thread, with null when the image can't be had.
	public void loadAsync(final String tag, final String url, final BitmapImageCallback callback) {
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					LogUtil.i(tag, "image not loaded: " + url);
				}
				if (bitmap != null) {
					bitmaps.put(tag + url, bitmap);
				}
				callback.onImageLoaded(bitmap, url);
			}
		});
	}

	public void recycleBitmap(String tag, String url) {
		Bitmap bitmap = bitmaps.remove(tag + url);
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	public interface BitmapImageCallback {

		public void onImageLoaded(Bitmap bitmap, String url);
	}
}
