/*
 * Extracts a zip stream into a single file on disk and closes every stream whether or not
 * extraction succeeds.
 */
package mobile.security.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUntil {

	private Context context;

	public ZipUntil(Context context) {
		this.context = context;
	}

	/**
	 * Creates or overwrites the file at path. Errors are printed, not thrown, so a caller cannot
	 * tell failure from success and may be left with a partly written file.
	 */
	public void unDB(String path, InputStream inputStream) {
		ZipInputStream zis;
		int size;
		byte[] buffer = new byte[1024];
		File file = new File(path);
		zis = new ZipInputStream(new BufferedInputStream(inputStream));
		ZipEntry ze = null;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			// all entries are written one after another into the same file
			while ((ze = zis.getNextEntry()) != null) {
				while ((size = zis.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, size);
				}
			}
			// Closing here and again in finally is harmless, since closeQuietly only logs any
			// exception from a second close.
			fileOutputStream.flush();
			fileOutputStream.close();
			zis.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fileOutputStream);
			closeQuietly(zis);
			closeQuietly(inputStream);
		}

	}

	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
