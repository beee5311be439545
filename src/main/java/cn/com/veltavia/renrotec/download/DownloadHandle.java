package cn.com.veltavia.renrotec.download;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 断点续传下载线程：从已下载的位置（downFile.getDownloadedSize()）继续下载 downFile.getDownloadUrl() 指向的地址，
 * 写入本地文件，随时更新并保存已下载大小；失败时已下载大小记为-1。
 */
public final class DownloadHandle extends Thread {

	private static final String TAG = "DownloadHandle";

	private final FileDownloader downloader;
	private final DownFile downFile;
	private final File localFile;
	private volatile boolean cancelled = false;

	public DownloadHandle(FileDownloader downloader, DownFile downFile, File localFile) {
		this.downloader = downloader;
		this.downFile = downFile;
		this.localFile = localFile;
	}

	/** 停止下载，已下载的部分保留以便续传 */
	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		RandomAccessFile out = null;
		InputStream in = null;
		try {
			int start = Math.max(downFile.getDownloadedSize(), 0);
			conn = (HttpURLConnection) new URL(downFile.getDownloadUrl()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setRequestProperty("Range", "bytes=" + start + "-");
			in = conn.getInputStream();
			if (start > 0 && conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				start = 0;
			}
			out = new RandomAccessFile(localFile, "rw");
			out.seek(start);
			byte[] buffer = new byte[8192];
			int len;
			int downloaded = start;
			while (!cancelled && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				downloaded += len;
				downFile.setDownloadedSize(downloaded);
				downloader.saveDownFile(downFile);
			}
		} catch (Exception e) {
			Log.e(TAG, "下载失败：" + downFile.getDownloadUrl(), e);
			downFile.setDownloadedSize(-1);
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
				// ignore
			}
			if (conn != null) conn.disconnect();
		}
	}
}
