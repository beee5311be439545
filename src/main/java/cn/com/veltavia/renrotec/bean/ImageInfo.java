package cn.com.veltavia.renrotec.bean;

/**
 * 首页轮播图片信息：图片地址和点击后打开的网页地址
 */
public final class ImageInfo {
	private final String imageUrl;
	private final String webUrl;

	public ImageInfo(String imageUrl, String webUrl) {
		this.imageUrl = imageUrl;
		this.webUrl = webUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}
}
