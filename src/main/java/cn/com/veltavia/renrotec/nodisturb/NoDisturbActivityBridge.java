/*
 * Forwards contact-selection events to NoDistrubActivity: a confirmed edit pops the current
 * fragment, a cancelled edit acts as a back press, and an added contact is posted to the
 * activity's handler as JSON with code 200.
 */
package cn.com.veltavia.renrotec.nodisturb;

public final class NoDisturbActivityBridge implements ContactSelectListener {

	@Override
	public final void onContactEditConfirm() {
		activity.popFragment();
	}

	@Override
	public final void onChoiceAdded(TaskBucketContact contact) {
		activity.sendHandlerMessage(200, contact.toJson());
	}

	@Override
	public final void onEditCancelled() {
		activity.onBackPressed();
	}
	
	final NoDistrubActivity activity;
	
	public NoDisturbActivityBridge(NoDistrubActivity activity) {
		this.activity = activity;
	}
}
