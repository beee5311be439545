package cn.com.veltavia.renrotec.bean;

/**
 * 新闻列表的一项：期号 id、发布时间 time（"yyyy-MM-dd ..."）、正文网页地址 title。
 */
public class NewsResponseTitle {
	private String id;
	private String time;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
