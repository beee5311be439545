/*
 * Holds one text message with its ids, time, type, status, protocol and read flag. The content,
 * contact name and number are kept encrypted with SecretApplication.key. Each getter decrypts
 * unless it is passed true, and each setter encrypts unless it is passed true, so true means the
 * value is already in stored form.
 */
package cn.com.veltavia.renrotec.bean;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.util.PasswordCipher;

/**
 * 类描述：短信实体类
 * 
 */
public class SMS {

	/**
	 * For status, 0 is success and 1 is failure.
	 */
	public static final int STATUS_SUCC = 0;
	public static final int STATUS_FAIL = 1;
	/**
	 * READ_YES is 0 and READ_NO is 1, the reverse of a usual boolean, so read must be compared
	 * against these constants.
	 */
	public static final int READ_YES = 0;
	public static final int READ_NO = 1;
	/**
	 * The type field takes TYPE_RECV (1) for received messages and TYPE_SEND (2) for sent ones.
	 */
	public static final int TYPE_RECV = 1;
	public static final int TYPE_SEND = 2;

	/**
	 * 短信ID.
	 **/
	public long id;

	/**
	 * 联系人ID.
	 */
	public long contact_id;

	/**
	 * 联系人号码ID
	 */
	public long contact_data_id;

	/**
	 * 会话的日期
	 */
	public long time;

	/**
	 * 短信内容
	 */
	private String content;

	/**
	 * type 短信类型 1收件箱 2发件箱
	 */
	public int type;

	/**
	 * 短信的 状态
	 */
	public int status;

	/**
	 *  联系人名称
	 */
	private String contactName;

	/**
	 * 联系人手机号码
	 */
	private String number;

	/**
	 * 短信协议
	 */
	public long protocol;

	/**
	 * 是否已读
	 */
	public int read;

	public String getContactName(boolean hasDecode) {
		return hasDecode ? contactName : PasswordCipher.decrypt(contactName,
				SecretApplication.key);
	}

	/**
	 * Passing true returns the stored ciphertext as it is. After setContent(text, false),
	 * getContent(false) runs the stored form back through PasswordCipher.decrypt.
	 */
	public String getContent(boolean hasDecode) {
		return hasDecode ? content : PasswordCipher.decrypt(content,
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
	 * Passing true with plain text stores it unencrypted, and a later call with false would then
	 * decrypt text that was never encrypted.
	 */
	public void setContent(String content, boolean hasEncode) {
		if (hasEncode) {
			this.content = content;
		} else {
			this.content = PasswordCipher.encrypt(content,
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
