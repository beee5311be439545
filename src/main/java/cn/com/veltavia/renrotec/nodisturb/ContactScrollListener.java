package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

/**
 * A select event adds the contact to the adapter and a remove event removes it. Each is followed
 * by a count refresh from the bucket.
 */
public final class ContactScrollListener implements ContactListener {

	public ContactScrollListener(NDContactSelectFragment parent) {
		super();
		this.fragment = parent;
	}

	/** The fragment. */
	final NDContactSelectFragment fragment;

	@Override
	public final void onSelect(TaskBucketContact contact) {
		Log.v(NDContactSelectFragment.class.getCanonicalName(), "onItemCrollAdded");
		fragment.contactAdapter.addContact(contact);
		fragment.updateCount();
	}

	@Override
	public final void onRemove(TaskBucketContact contact) {
		Log.v(NDContactSelectFragment.class.getCanonicalName(), "onItemCrollDeleted");
		fragment.contactAdapter.removeContact(contact);
		fragment.updateCount();
	}

}
