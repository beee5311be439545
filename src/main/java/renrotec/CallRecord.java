/*
 * Plain holder for one call-log row, which CallRecordAdapter reads to fill a list item.
 */
package renrotec;

/**
 * 通话记录
 */
public class CallRecord {
	// 呼叫时间
	private long date;
	// 号码
	private String from;
	// 标题
	private String remarks;
	//举报资料
	private String reportType;
	// 是否被选中
	private boolean selected;

	/**
	 * Epoch milliseconds; CallRecordAdapter turns this value into a Date for display.
	 */
	public void setDate(long date) {
		this.date = date;

	}

	public void setRemarks(String remarks) {

		this.remarks = remarks;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getRemarks() {

		return this.remarks;

	}

	public void setFrom(String from) {

		this.from = from;

	}

	public long getDate() {

		return this.date;
	}

	public String getFrom() {

		return this.from;
	}

	/**
	 * A null or empty value hides the report label in CallRecordAdapter.
	 */
	public String getReportType() {

		return this.reportType;
	}

}
