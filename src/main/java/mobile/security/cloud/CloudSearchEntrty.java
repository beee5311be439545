package mobile.security.cloud;

public class CloudSearchEntrty {
	/** 归属地 */
	public String belong;
	/** 运营商 */
	public String operator;
	/** 描述 */
	public String describe;
	/** 0 未认证 1 认证 */
	public String isVerify;
	/** 短信内容，用于展现拦截短信的记录 */
	public String content;

	public CloudSearchEntrty(String belong, String operator, String describe, String isVerify, String content) {
		this.belong = belong;
		this.operator = operator;
		this.describe = describe;
		this.isVerify = isVerify;
		this.content = content;
	}

	@Override
	public String toString() {
		return "CloudSearchEntrty [belong=" + belong + ", operator=" + operator + ", describe=" + describe + ", isVerify=" + isVerify
		    + ", content=" + content + "]";
	}

}
