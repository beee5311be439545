/*
 * Holds one message thread: the last time, contact ids, message count, unread count, thread id and
 * its messages. The last content, contact name and number are stored encrypted with
 * SecretApplication.key. They follow the same flag rule as SMS: true means the value is already in
 * stored form, and false means encrypt on set and decrypt on get.
 */
package cn.com.veltavia.renrotec.bean;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.util.PasswordCipher;

import java.util.ArrayList;

/**
 * 类描述：短信会话实体类
 * 
 */
public class SMSession {

	/**
	 * 会话的日期
	 */
	public long lasttime;

	/**
	 * 联系人ID
	 */
	public long contact_id;

	/**
	 * 联系人号码ID
	 */
	public long contact_data_id;

	/**
	 * 会话最后收到的短信内容
	 */
	private String lastContent;

	/**
	 * 联系人名称
	 */
	private String contactName;

	/**
	 * 联系人手机号码
	 */
	private String number;

	/**
	 * 短信条数
	 */
	public int count;

	/**
	 * 短信会话ID
	 */
	public long thread_id;

	/**
	 * unreadCount and count are plain fields; nothing here keeps them in step with smsList.
	 */
	public int unreadCount;

	/**
	 * 短信集合
	 */
	public ArrayList<SMS> smsList;

	/**
	 * The list is created here, so a new session has an empty list rather than null.
	 */
	public SMSession() {
		smsList = new ArrayList<SMS>();
	}

	public String getContactName(boolean hasDecode) {
		return hasDecode ? contactName : PasswordCipher.decrypt(contactName,
				SecretApplication.key);
	}

	public String getLastContent(boolean hasDecode) {
		return hasDecode ? lastContent : PasswordCipher.decrypt(lastContent,
				SecretApplication.key);
	}

	public String getNumber(boolean hasDecode) {
		return hasDecode ? number : PasswordCipher.decrypt(number,
				SecretApplication.key);
	}

	public void setContactName(String contactName, boolean hasEncode) {
		if (hasEncode) {
			this.contactName = contactName;
		} else {
			this.contactName = PasswordCipher.encrypt(contactName,
					SecretApplication.key);
		}
	}

	/**
	 * Pass true only with text that is already in stored form; plain text passed with true stays
	 * unencrypted.
	 */
	public void setLastContent(String lastContent, boolean hasEncode) {
		if (hasEncode) {
			this.lastContent = lastContent;
		} else {
			this.lastContent = PasswordCipher.encrypt(lastContent,
					SecretApplication.key);
		}
	}

	public void setNumber(String number, boolean hasEncode) {
		if (hasEncode) {
			this.number = number;
		} else {
			this.number = PasswordCipher.encrypt(number, SecretApplication.key);
		}
	}

}
