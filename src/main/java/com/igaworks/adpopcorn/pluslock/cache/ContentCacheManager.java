/*
 * Keeps one file per URL under the cache folder, named by the MD5 of the URL, and shares the
 * static cacheDir and in-flight set among all callers. init must run before getCachedPath or cache
 * do anything; loadImage calls it itself from the view's context. Both loadImage and cache call
 * download on a new thread per call. download returns an existing file at once, and otherwise
 * writes to a .part file that is renamed into place.
 */
package com.igaworks.adpopcorn.pluslock.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads the cards' images and videos into the app's cache folder (pluslock/image and
 * pluslock/video) and answers the local copy of one already kept. A file appears under its final
 * name only once it is complete.
 */
public class ContentCacheManager {

	private static final String logTag = "ContentCacheManager";

	/**
	 * bitmap is null when the image could be neither found in the cache nor downloaded.
	 */
	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);
	}

	private static File cacheDir;
	/**
	 * URLs being downloaded right now; a second request for the same URL gets null instead of
	 * starting another download.
	 */
	private static final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

	public static void init(Context context) {
		cacheDir = new File(context.getCacheDir(), "pluslock");
	}

	/**
	 * Fetches the image off the main thread, decoded no larger than needed for width x height,
	 * and hands it to the callback on the main thread unless imageView was given another image
	 * meanwhile.
	 */
	public static void loadImage(final String url, final ImageView imageView, final int width, final int height, final ImageLoadCallback callback) {
		if (cacheDir == null) init(imageView.getContext());
		// The tag records which URL the view last asked for, so the check on the main thread drops
		// results for an older request.
		imageView.setTag(url);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				File file = download(url, false);
				final Bitmap bitmap = file == null ? null : decode(file, width, height);
				mainHandler.post(new Runnable() {
					public void run() {
						// Also runs with a null bitmap, so the callback sees failures too.
						if (url.equals(imageView.getTag()) && callback != null) callback.onImageLoaded(bitmap);
					}
				});
			}
		}, logTag).start();
	}

	/**
	 * The local path of a cached video (isVideo) or image, or null when there is none.
	 */
	public static String getCachedPath(String url, boolean isVideo) {
		if (cacheDir == null || url == null) return null;
		File file = fileFor(url, isVideo);
		return file.isFile() ? file.getAbsolutePath() : null;
	}

	/**
	 * Downloads a video in the background so later plays read it from the cache.
	 */
	public static void cache(final String url) {
		if (cacheDir == null || url == null) return;
		new Thread(new Runnable() {
			public void run() {
				download(url, true);
			}
		}, logTag).start();
	}

	private static File download(String url, boolean isVideo) {
		File file = fileFor(url, isVideo);
		if (file.isFile()) return file;
		// This return comes before the try, so the finally does not remove the other caller's
		// entry.
		if (!downloading.add(url)) return null;
		HttpURLConnection connection = null;
		File partFile = new File(file.getPath() + ".part");
		try {
			file.getParentFile().mkdirs();
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			// Any status outside 200 to 299 counts as a failure, e.g. 304 or 404.
			if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("status " + connection.getResponseCode());
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(partFile);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
			out.close();
			in.close();
			// The final name appears only after the whole body is written, so getCachedPath never
			// sees half a file; a failed rename yields null.
			return partFile.renameTo(file) ? file : null;
		} catch (Exception e) {
			Log.w(logTag, "download failed : " + url + " : " + e);
			partFile.delete();
			return null;
		} finally {
			if (connection != null) connection.disconnect();
			downloading.remove(url);
		}
	}

	private static Bitmap decode(File file, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		int sampleSize = 1;
		// Doubles the sample size while the image would stay at least the target size. A 2000 by
		// 1500 image for 500 by 400 stops at 2, since 1500 / 4 = 375 is below 400, and so decodes
		// at 1000 by 750. A zero target keeps full size.
		while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	private static File fileFor(String url, boolean isVideo) {
		String name;
		try {
			StringBuilder hex = new StringBuilder();
			// Each digest byte becomes two lower-case hex digits, giving a 32-character name.
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
			name = hex.toString();
		} catch (Exception e) {
			// Falls back to the URL's hash code if MD5 or UTF-8 is unavailable.
			name = String.valueOf(url.hashCode());
		}
		// Images and videos of the same URL live in separate folders.
		return new File(cacheDir, (isVideo ? "video/" : "image/") + name);
	}
}
