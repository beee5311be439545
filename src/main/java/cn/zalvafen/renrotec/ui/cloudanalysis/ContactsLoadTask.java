/*
 * Fetches contacts off the UI thread and appends them to the contacts activity's list. The loading
 * dialog is shown from onPreExecute until onPostExecute has refreshed the adapter.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import renrotec.ContactManager2;

public class ContactsLoadTask extends AsyncTask<Object, Object, Object> {

	private ContactsActivity activity;
	private List contacts;

	public ContactsLoadTask(ContactsActivity activity) {
		this.activity = activity;
		contacts = new ArrayList();
	}

	private void notifyAdapter() {
		((BaseAdapter) ContactsActivity.getAdapter(activity)).notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object... params) {
		contacts = ContactManager2.getInstance(activity).getContactsExcluding(false);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Appends rather than replaces, so running the task again adds the new results after the
		// contacts already listed.
		ContactsActivity.getContacts(activity).addAll(contacts);
		// Only the task's own list is cleared; the elements already copied into the activity's
		// list stay there.
		contacts.clear();
		notifyAdapter();
		ContactsActivity.getLoadingDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		ContactsActivity.getLoadingDialog(activity).show();
		contacts.clear();
		notifyAdapter();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
