package cn.com.veltavia.renrotec.download;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载用的文件工具：远程文件长度、本地下载目录、由地址得到文件名
 */
public final class FileUtils {

	/** 外部存储下的下载目录（以分隔符结尾） */
	private static final String DOWNLOAD_DIRECTORY = "tianyiweishi/download/";

	/** 远程文件的长度（字节），取不到时为0 */
	public static int getContentLength(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			int length = conn.getResponseCode() == HttpURLConnection.HTTP_OK ? conn.getContentLength() : 0;
			return Math.max(length, 0);
		} finally {
			conn.disconnect();
		}
	}

	public static String getDownloadDirectory() {
		return DOWNLOAD_DIRECTORY;
	}

	/** 地址最后一个'/'之后的部分 */
	public static String getFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
