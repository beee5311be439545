package cn.com.veltavia.renrotec.file;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.util.Rc4Cipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 私密文件读写。隐藏和还原用同一个对称变换：RC4(SecretApplication.cipherKey)，
 * 一个密码对象按1024字节分块处理（与BrowserActivity下载加密的分块一致），
 * 所以同一个方法既加密也解密。
 */
public class FileUtils {

	private static final String TAG = "FileUtils";
	private static final int BLOCK_SIZE = 1024;

	/**
	 * 变换复制src到dst。handler不为空时发送what=2的进度消息，
	 * arg1为整批的百分比：(last + 已复制) * 100 / sum。
	 */
	public static boolean copyFileWithProgress(File src, File dst, Handler handler, int last, int sum) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			transform(in, out, handler, last, sum);
			return true;
		} catch (IOException e) {
			Log.e(TAG, "复制文件失败：" + src + " -> " + dst, e);
			return false;
		} finally {
			close(in);
			close(out);
		}
	}

	/** 不报进度的变换复制（解密到临时文件打开） */
	public static boolean copyFileEncrypted(File src, File dst) {
		return copyFileWithProgress(src, dst, null, 0, 0);
	}

	/** 把加密文件解密到内存 */
	public static ByteArrayOutputStream readEncryptedFile(String path) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			transform(in, baos, null, 0, 0);
		} catch (IOException e) {
			Log.e(TAG, "读取文件失败：" + path, e);
		} finally {
			close(in);
		}
		return baos;
	}

	/** 以JPEG保存缩略图 */
	public static boolean saveBitmap(Bitmap bitmap, File file) {
		if (bitmap == null) {
			return false;
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		} catch (IOException e) {
			Log.e(TAG, "保存缩略图失败：" + file, e);
			return false;
		} finally {
			close(out);
		}
	}

	/** 由图片生成缩略图 */
	public static Bitmap createThumbnail(String path) {
		return ThumbnailUtils.createImageThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
	}

	public static boolean deleteFile(String path) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		return file.exists() && file.delete();
	}

	private static void transform(InputStream in, OutputStream out, Handler handler, int last, int sum)
			throws IOException {
		Rc4Cipher cipher = new Rc4Cipher(SecretApplication.cipherKey);
		byte[] block = new byte[BLOCK_SIZE];
		long done = 0;
		int step = -1;
		int len;
		while ((len = readBlock(in, block)) > 0) {
			out.write(cipher.process(block, len));
			done += len;
			if (handler != null && sum > 0) {
				int progress = (int) ((last + done) * 100L / sum);
				if (progress != step) {
					step = progress;
					Message msg = handler.obtainMessage(2);
					msg.arg1 = progress;
					handler.sendMessage(msg);
				}
			}
		}
		out.flush();
	}

	/** 读满一块，只有文件末尾的最后一块可以不足1024字节 */
	private static int readBlock(InputStream in, byte[] block) throws IOException {
		int total = 0;
		while (total < block.length) {
			int n = in.read(block, total, block.length - total);
			if (n == -1) {
				break;
			}
			total += n;
		}
		return total;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
