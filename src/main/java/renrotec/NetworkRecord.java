package renrotec;

/**
 * networK 表的一条流量记录：日期（天数）、网络类型、流量字节数
 */
public class NetworkRecord {
	public long day;
	public int type;
	public long bytes;

	public NetworkRecord(long day, int type, long bytes) {
		this.day = day;
		this.type = type;
		this.bytes = bytes;
	}
}
