/*
 * Holds an on/off schedule with a state, a guid and start and end values. The setters turn compact
 * date or time strings into markup with big tags for large display text, sized from 22 dp through
 * the stored Context.
 */
package cn.com.veltavia.renrotec.bean;

import android.content.Context;

import cn.com.veltavia.renrotec.util.AppUtil;

public class DateTimeOnOff {
	/**
	 * 启用状态
	 */
	private int state;
	private String start;
	private String end;
	private String guid;

	private Context context;

	public DateTimeOnOff(Context context) {
		super();
		this.context = context;
	}

	public String getEnd() {
		return end;
	}

	public String getGuid() {
		return guid;
	}

	public String getStart() {
		return start;
	}

	public int getState() {
		return state;
	}

	/**
	 * 转换字符串，使用大字体显示日期、时间
	 * 
	 * @param dateOrTime
	 * @return
	 */
	private String str2DateOrTime(String dateOrTime) {
		// Converts 22 dp to pixels for the current screen; the result is the size written into
		// every big tag.
		int value = AppUtil.dipToPx(context, 22.0F);
		String result = dateOrTime;
		if (dateOrTime != null && !"".equals(dateOrTime.trim())) {
			// Only lengths 8 (yyyyMMdd) and 4 (HHmm) are converted; for example "0930" becomes 09
			// 时 30 分. Any other length, null or blank text is returned unchanged.
			switch (dateOrTime.length()) {
			case 8:
				result = "<big size=" + value + ">" + dateOrTime.substring(0, 4)
						+ "</big> 年 <big size=" + value + ">"
						+ dateOrTime.substring(4, 6) + "</big> 月 <big size="
						+ value + ">" + dateOrTime.substring(6, 8)
						+ "</big> 日";
				break;
			case 4:
				result = "<big size=" + value + ">" + dateOrTime.substring(0, 2)
						+ "</big> 时 <big size=" + value + ">"
						+ dateOrTime.substring(2, 4) + "</big> 分";
			}
		}
		return result;
	}

	public void setEnd(String end) {
		// getEnd and getStart therefore return the converted markup, not the string that was
		// passed in.
		this.end = str2DateOrTime(end);
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setStart(String start) {
		this.start = str2DateOrTime(start);
	}

	public void setState(int state) {
		this.state = state;
	}

}
