package cn.com.veltavia.renrotec.bean;

/**
 * 新闻列表请求：以 time 为界取 count 条（count 为 0 时取更新的）
 */
public class NewsRequestTitle {
	public String time;
	public int count;

	public NewsRequestTitle(String time, int count) {
		this.time = time;
		this.count = count;
	}
}
