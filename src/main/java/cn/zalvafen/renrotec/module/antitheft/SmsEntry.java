package cn.zalvafen.renrotec.module.antitheft;

public class SmsEntry {

	private String number;
	private String name;
	private long date;
	private String body;
	private int read;
	private int status;
	private int type;
	private int sysId;

	public SmsEntry() {
	}

	public SmsEntry(String number, String name, long date, String body,
			int read, int status, int type, int sysID) {
		this.number = number;
		this.name = name;
		this.date = date;
		this.body = body;
		this.read = read;
		this.status = status;
		this.type = type;
		this.sysId = sysID;
	}

	public String getNumber() {
		return number;
	}

	public String getBody() {
		return body;
	}

	public int getSysId() {
		return sysId;
	}

	@Override
	public String toString() {
		return "PrivacySmsEntiy [number=" + number + ", name=" + name
				+ ", date=" + date + ", body=" + body + ", read=" + read
				+ ", status=" + status + ", type=" + type + ", sysID=" + sysId
				+ "]";
	}
}
