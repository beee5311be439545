/*
 * Plain holder for one call-history record: the call duration, contact id, start time, tag, call
 * type, insert time and called number. Each field has a getter and setter pair with no checks or
 * conversion.
 */
package cn.com.veltavia.renrotec.bean;

import java.util.Date;

public class CallHistoryData {
	private int _id;
	private long chatTime;//通话时长
	private long contactId;//联系人ID

	private long callStart;//通话开始时间
	private String tag;
	private int callType; //通话类型
	/**
	 * setInsertTime stores the caller's Date object itself, so later changes to that object show
	 * through getInsertTime.
	 */
	private Date insertTime; //插入时间
	private String calledNumber;  //被叫号码

	public long getCallStart() {
		return callStart;
	}

	public int getCallType() {
		return callType;
	}

	public String getCalledNumber() {
		return calledNumber;
	}

	public long getChatTime() {
		return chatTime;
	}

	public long getContactId() {
		return contactId;
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public String getTag() {
		return tag;
	}

	public int get_id() {
		return _id;
	}

	public void setCallStart(long callStart) {
		this.callStart = callStart;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public void setCalledNumber(String calledNumber) {
		this.calledNumber = calledNumber;
	}

	public void setChatTime(long chatTime) {
		this.chatTime = chatTime;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
