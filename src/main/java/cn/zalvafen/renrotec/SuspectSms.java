/*
 * Plain holder for one suspect message's sender, name, body, time and tag.
 */
package cn.zalvafen.renrotec;

public class SuspectSms{
	
	public long ringDuration;
	public String phoneNumber;
	public String senderName;
	public String body;
	public String receiveTime;
	public String tag;
	
	public SuspectSms(){}
	
}
