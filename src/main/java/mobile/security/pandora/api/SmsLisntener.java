package mobile.security.pandora.api;

/**
 * SmsUrlScanTask calls setHaveBadUrlListener when it is given no Handler.
 */
public interface SmsLisntener {
	
	/**
	 * 坏链接时的处理监听
	 * 
	 * @param action
	 *            短信内容
	 * @param sendAddress
	 *            发件人
	 */
	public void setHaveBadUrlListener(String action, String sendAddress);

	/**
	 * 中止短信广播
	 */
	public void setAbortSmsListener(String action, int orderid, int anId);
}
