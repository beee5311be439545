package renrotec;

/**
 * Holds one row of the system SMS inbox, filled column by column in getSystemSmsList.
 */
class SmsRecord {
	public String address;
	public String body;
	public String person;
	public long date;
	public String subject;
	public int reportState;
	public String serviceCenter;
	public int status;
	public long threadId;
	public int locked;
	public int protocol;
	public int replyPathPresent;
}
