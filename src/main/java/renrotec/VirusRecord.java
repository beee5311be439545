package renrotec;

/**
 * 云端推送的病毒/安全报告消息（由 CloudResultParser 解析）
 */
public class VirusRecord {
	/** 病毒详情，或周报的内容 */
	private String virusType;
	private String virusName;
	private String time;
	private int type;
	private String category;
	private String imsi;
	private int count;
	/** 月报：本月发现的安全事件 */
	private String monthVirus;
	private String news;
	private String monthTime;

	/** 病毒攻击通知 */
	public VirusRecord(String detail, String virusName, String date, int type, String category, String imsi) {
		this.virusType = detail;
		this.virusName = virusName;
		this.time = date;
		this.type = type;
		this.category = category;
		this.imsi = imsi;
	}

	/** 周报：病毒数量 */
	public VirusRecord(int count, String virusName, String date, int type, String imsi) {
		this.count = count;
		this.virusName = virusName;
		this.time = date;
		this.type = type;
		this.imsi = imsi;
	}

	/** 周报：无病毒时的内容 */
	public VirusRecord(String content, String date, int type, String imsi) {
		this.virusType = content;
		this.time = date;
		this.type = type;
		this.imsi = imsi;
	}

	/** 月报：安全事件与安全资讯 */
	public VirusRecord(int count, String events, String news, String yearMonth, String date, String imsi, int type) {
		this.count = count;
		this.monthVirus = events;
		this.news = news;
		this.monthTime = yearMonth;
		this.time = date;
		this.imsi = imsi;
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public String getVirusName() {
		return virusName;
	}

	public String getVirusType() {
		return virusType;
	}

	public String getTime() {
		return time;
	}

	public String getMonthVirus() {
		return monthVirus;
	}

	public String getMonthTime() {
		return monthTime;
	}

	public String getNews() {
		return news;
	}
}
