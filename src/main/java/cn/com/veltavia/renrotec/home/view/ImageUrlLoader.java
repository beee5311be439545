package cn.com.veltavia.renrotec.home.view;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 从服务器取首页轮播图片的地址列表（getImgNew.do），失败时为空数组
 */
final class ImageUrlLoader {
	static String[] loadImageUrls() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(HomeFragment.SERVER_URL + "getImgNew.do").openConnection();
			conn.setConnectTimeout(5000);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				InputStream is = conn.getInputStream();
				try {
					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) != -1) {
						bos.write(buffer, 0, len);
					}
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
			ArrayList<cn.com.veltavia.renrotec.bean.ImageInfo> list = HomeFragment.parseImageList(bos.toString("UTF-8"));
			String[] urls = new String[list.size()];
			for (int i = 0; i < urls.length; i++) {
				urls[i] = list.get(i).getImageUrl();
			}
			return urls;
		} catch (Exception e) {
			e.printStackTrace();
			return new String[0];
		}
	}
}
