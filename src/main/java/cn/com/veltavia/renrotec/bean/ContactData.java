/*
 * Holds one phone entry of a contact: the raw contact id, a phone type that defaults to 2, and the
 * number. The constructors fill none, all, or only the number.
 */
package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

public class ContactData implements Serializable{

	private static final long serialVersionUID = 2869560150149233023L;
	/**
	 * 联系人 ID
	 */
	public long rawContactID;

	/**
	 * 联系人电话的类型
	 */
	public int type = 2;

	/**
	 * 联系人电话的号码
	 */
	public String data;
	
	public ContactData() {
	}

	public ContactData(long rawid, int type, String telNo) {
		this.rawContactID = rawid;
		this.type = type;
		this.data = telNo;
	}

	public ContactData(String telNo) {
		this.data = telNo;
	}

}
