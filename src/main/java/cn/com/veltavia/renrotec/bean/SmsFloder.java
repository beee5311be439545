package cn.com.veltavia.renrotec.bean;

/**
 * 类描述：本地短信文件夹实体类
 * 
 */
public class SmsFloder {

	public long time; // 日期

	public int count; // 会话短信数量

	public String body; // 短信内容

	public String address;

	/**
	 * The session id is a String here, while SMSession holds a long thread_id.
	 */
	public String id; // 短信会话ID

}
