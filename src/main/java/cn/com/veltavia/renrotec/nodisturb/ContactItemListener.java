/*
 * Contact listener for a single contact item view that only writes a verbose log line on select
 * and on remove, changing no state and ignoring the contact passed in.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class ContactItemListener implements ContactListener {

	/** The view. */
	final NDContactItemView view;

	/**
	 * Instantiates a new contact item listener.
	 * 
	 * @param view
	 *            the view
	 */
	public ContactItemListener(NDContactItemView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onRemove(TaskBucketContact contact) {
		Log.v("om.kuanzheng.secret.nodisturb.NDContactItemView", "onItemCrollDeleted");
	}

	@Override
	public final void onSelect(TaskBucketContact contact) {
		Log.v("om.kuanzheng.secret.nodisturb.NDContactItemView", "onItemCrollAdded");

	}

}
