/*
 * Loads entries from the call-log helper on a background thread and appends them to the activity's
 * record list. onPreExecute shows the loading dialog, doInBackground fetches, and onPostExecute
 * copies the results, refreshes the adapter and dismisses the dialog on the UI thread.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import renrotec.CallLogHelper;

public class CallLogLoadTask extends AsyncTask<Object, Object, Object> {

	private CallsLogActivity activity;
	private List calls;

	public CallLogLoadTask(CallsLogActivity activity) {
		this.activity = activity;
		calls = new ArrayList();
	}

	private void notifyAdapter() {
		((BaseAdapter) CallsLogActivity.getAdapter(activity)).notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Replaces the empty list with the helper's result; the activity's list is touched only
		// later, on the UI thread, in onPostExecute.
		calls = CallLogHelper.getInstance(activity).getRecentContacts(false);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		CallsLogActivity.getRecords(activity).addAll(calls);
		calls.clear();
		notifyAdapter();
		CallsLogActivity.getLoadingDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		calls.clear();
		notifyAdapter();
		CallsLogActivity.getLoadingDialog(activity).show();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
