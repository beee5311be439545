package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

/**
 * 书签/浏览记录（私密数据库browser表的一行；secretbrowser的浏览记录也由FinalDb按此类存取）
 */
public class Bookmark implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String title;
	public String url;
	/** true：私密书签；false：系统书签 */
	public boolean isSecret;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isSecret() {
		return isSecret;
	}

	public void setSecret(boolean isSecret) {
		this.isSecret = isSecret;
	}
}
