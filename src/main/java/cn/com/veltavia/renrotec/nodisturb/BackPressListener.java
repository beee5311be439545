/*
 * Cancelling a disturb callback is forwarded to the activity's back-press handling, so it behaves
 * like pressing back.
 */
package cn.com.veltavia.renrotec.nodisturb;

public final class BackPressListener implements DisturbCallback {


	public BackPressListener(NoDistrubActivity parent) {
		super();
		this.activity = parent;
	}

	final NoDistrubActivity activity;

	@Override
	public final void onCancel() {
		activity.onBackPressed();
	}

}
