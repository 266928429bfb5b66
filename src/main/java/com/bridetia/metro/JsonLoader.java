/*
 * Each load call starts its own thread with no way to cancel it, and a Handler on the main looper
 * carries the result back, so both listeners may touch views. Both listeners have to be set before
 * load is called.
 */
package com.bridetia.metro;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a URL off the main thread and hands its UTF-8 text to successListener on the main thread;
 * any failure goes to errorListener instead. The system property metro.api, where set, takes the
 * place of the server address that the screens name.
 */
public final class JsonLoader {
	public void load(String url) {
		// Every occurrence of API is replaced; with metro.api unset it is replaced by itself, so
		// the URL is unchanged.
		final String target = url.replace(API, System.getProperty("metro.api", API));
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				String text = new String(fetch(target), StandardCharsets.UTF_8);
				// successListener is read when this posted task runs, not when the thread starts.
				main.post(() -> successListener.onLoaded(text));
			} catch (Exception ex) {
				main.post(errorListener);
			}
		}).start();
	}
	
	/**
	 * A GET of the URL, its non-ASCII characters encoded; an HTTP error status throws.
	 */
	static byte[] fetch(String url) throws Exception {
		// URI rejects malformed text and getInputStream throws on a 4xx or 5xx status, so both
		// failures reach the caller's catch.
		HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
	
	private static final String API = "https://api.metroapp.example";
	
	public LoadListener successListener;
	public Runnable     errorListener;
}
