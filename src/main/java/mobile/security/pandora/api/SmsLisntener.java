package mobile.security.pandora.api;

/**
 * SmsUrlScanTask calls setHaveBadUrlListener when it is given no Handler.
 */
public interface SmsLisntener {
	
	/**
	 * 坏链接时的处理监听
	 * 
	 * @param body
	 *            短信内容
	 * @param sendAddress
	 *            发件人
	 */
	public void setHaveBadUrlListener(String body, String sendAddress);

	/**
	 * 中止短信广播
	 */
	public void setAbortSmsListener(String address, int blockCount, int noReadCount);
}
