package renrotec;

/**
 * 号码/短信举报请求：号码、举报类型和举报内容
 */
public class QueryRequest {
	public String address;
	public int reportType;
	public String reportContent;

	public QueryRequest(String address, int reportType, String reportContent) {
		this.address = address;
		this.reportType = reportType;
		this.reportContent = reportContent;
	}
}
