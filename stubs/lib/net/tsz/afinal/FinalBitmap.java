// Stands in for afinal's net.tsz.afinal.FinalBitmap: loads an image from an http(s) URL or a local
// file path on a background thread, keeps it in a memory cache and shows it in an ImageView.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {
	private static FinalBitmap instance;
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private final Handler main = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	private FinalBitmap() {
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null) {
			instance = new FinalBitmap();
		}
		return instance;
	}

	public void display(final ImageView imageView, final String uri) {
		if (imageView == null || uri == null) {
			return;
		}
		imageView.setTag(uri);
		Bitmap cached = cache.get(uri);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri);
				if (bitmap == null) {
					return;
				}
				cache.put(uri, bitmap);
				main.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been recycled for another image meanwhile.
						if (uri.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(String uri) {
		try {
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
					conn.disconnect();
				}
			}
			return BitmapFactory.decodeFile(uri);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
