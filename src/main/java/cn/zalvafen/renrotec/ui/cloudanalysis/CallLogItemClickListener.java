/*
 * Returns the tapped call record to the caller. The record at that position in activity.records
 * supplies getRemarks() as the "number" extra with RESULT_OK, which CloudAnalysisManager reads
 * under request code 200 to start a lookup.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import renrotec.CallRecord;

class CallLogItemClickListener implements AdapterView.OnItemClickListener {
	final CallsLogActivity activity;

	CallLogItemClickListener(CallsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("number", ((CallRecord) activity.records.get(position)).getRemarks());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
