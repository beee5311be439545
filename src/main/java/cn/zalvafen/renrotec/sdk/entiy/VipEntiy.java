/*
 * Holds one VIP status result as two ints and two long timestamps, all 0 by default;
 * HttpVipUtils.cludeProtect fills it from a server reply.
 */
package cn.zalvafen.renrotec.sdk.entiy;

public class VipEntiy {

	private int type = 0;
	private int userType = 0;
	/**
	 * Set by cludeProtect to milliseconds since the epoch; it stays 0 when the reply has no date
	 * or the date fails to parse.
	 */
	private long openDate = 0;
	private long endDate = 0;
	public long getEndDate() {
		return endDate;
	}
	public long getOpenDate() {
		return openDate;
	}
	public int getType() {
		return type;
	}
	public int getUserType() {
		return userType;
	}
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	public void setOpenDate(long openDate) {
		this.openDate = openDate;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	@Override
	public String toString() {
		return "VipEntiy [type=" + type + ", userType=" + userType + ", openDate=" + openDate + ", endDate=" + endDate
				+ "]";
	}
}
