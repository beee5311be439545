package cn.com.veltavia.renrotec.file;

/**
 * 副号（小号）业务的请求报文：一个 XML 文档，作为参数 xazs 发给 fuhao/* 接口。
 * 每个报文都带当前用户号码 UserNo（登录时设置），再加上各业务自己的字段。
 */
public class MessageBuilder {

	/** 当前登录用户的号码，LoginTask 登录成功后设置。 */
	public static String userNo;

	/** 查询副号业务状态（fuhao/get_number_status）。 */
	public static String buildUserRequest1005() {
		return envelope("<OprCode>1005</OprCode>");
	}

	/** 查询定时开关机状态（fuhao/get_auto_onoff_status）。 */
	public String buildUserRequest1060() {
		return envelope("<OprCode>1060</OprCode>");
	}

	/** 查询定时开关机时段列表（fuhao/get_auto_onoff_list），报文与 1060 相同，由接口区分。 */
	public String buildUserRequest1060Alt() {
		return buildUserRequest1060();
	}

	/** 查询副号开关机状态（fuhao/get_onoff_status）。 */
	public String buildUserRequest1070() {
		return envelope("<OprCode>1070</OprCode>");
	}

	/** 查询本地区可选的副号（fuhao/get_number_list）。 */
	public String buildVirNoAreaRequest() {
		return envelope("");
	}

	/** 订购（"001"）或退订（"002"）副号 virNo（fuhao/accept）。 */
	public String buildVirNoRequest(String oprCode, String virNo) {
		return envelope(element("OprCode", oprCode) + element("VirNo", virNo));
	}

	/** 副号开机（1）或关机（0）（fuhao/set_onoff_status）。 */
	public String buildOprCodeRequest(int oprCode) {
		return envelope(element("OprCode", String.valueOf(oprCode)));
	}

	/** 打开（1）或关闭（0）定时开关机（fuhao/set_auto_onoff）。 */
	public String buildOffStateRequest(int offState) {
		return envelope(element("OffState", String.valueOf(offState)));
	}

	/** 添加定时开关机时段：type "0" 按日期，"1" 按时间（fuhao/add_auto_onoff）。 */
	public String buildTimeRangeRequest(String type, String startTime, String endTime) {
		return envelope(element("Type", type) + element("StartTime", startTime) + element("EndTime", endTime));
	}

	/** 删除编号为 guid 的定时开关机时段（fuhao/del_auto_onoff）。 */
	public String buildGuidRequest(String guid) {
		return envelope(element("GUID", guid));
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Request>" + element("UserNo", userNo) + body
				+ "</Request>";
	}

	private static String element(String name, String value) {
		String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + text + "</" + name + ">";
	}
}
