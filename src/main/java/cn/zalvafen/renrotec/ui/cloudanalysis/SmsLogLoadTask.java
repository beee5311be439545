/*
 * Loads the SMS list in the background and appends it to the SMS log activity's records. The
 * loading dialog shows from onPreExecute until onPostExecute refreshes the adapter.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import renrotec.SmsHelper2;

public class SmsLogLoadTask extends AsyncTask<Object, Object, Object> {

	private SmsLogActivity activity;
	private List smsList;

	public SmsLogLoadTask(SmsLogActivity activity) {
		this.activity = activity;
		smsList = new ArrayList();
	}

	private void notifyAdapter() {
		((BaseAdapter) SmsLogActivity.getAdapter(activity)).notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs on a worker thread, so it must not touch views; the result is handed over in
		// onPostExecute.
		smsList = SmsHelper2.getInstance(activity).loadSmsList(true);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Records are appended, not replaced, so a second run adds entries after the existing
		// ones.
		SmsLogActivity.getRecords(activity).addAll(smsList);
		smsList.clear();
		notifyAdapter();
		SmsLogActivity.getLoadingDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		smsList.clear();
		notifyAdapter();
		SmsLogActivity.getLoadingDialog(activity).show();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
