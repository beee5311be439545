/*
 * Turns record-screen callbacks into handler messages on the activity: back sends 100, add sends
 * 300 and update sends 310, each carrying the phone number. A null number sends nothing.
 */
package cn.com.veltavia.renrotec.nodisturb;

public final class HoldUpListener implements RecordCallback {

	public HoldUpListener(NoDistrubActivity parent) {
		super();
		this.activity = parent;
	}

	final NoDistrubActivity activity;

	@Override
	public final void onBack() {
		activity.sendHandlerMessage(100, null);

	}

	@Override
	public final void addRecord(String phoneNumber) {
		if (phoneNumber != null) {
			activity.sendHandlerMessage(300,
					phoneNumber);
		}
	}

	@Override
	public final void updateRecord(String phoneNumber) {

		if (phoneNumber != null) {
			activity.sendHandlerMessage(310,
					phoneNumber);
		}
	}

}
