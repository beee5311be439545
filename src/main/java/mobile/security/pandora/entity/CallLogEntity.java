/*
 * Call log record with date, type and duration; the copy constructor copies these three and lets
 * the parent copy id and number.
 */
package mobile.security.pandora.entity;

public class CallLogEntity extends TelephonyEntity {

	private static final long serialVersionUID = 1L;

	public long date;

	/* 电话的类型：已接，未接等 */
	public int type;
	/* 电话持续的时间 */
	public long duration;

	public CallLogEntity() {

	}

	public CallLogEntity(CallLogEntity e) {
		super(e);
		this.date = e.date;
		this.type = e.type;
		this.duration = e.duration;
	}
}
