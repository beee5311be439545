/*
 * Ends the SMS log screen with a chosen record: the tapped row's position selects a record from
 * the activity's list, and the activity finishes with RESULT_OK.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvafen.renrotec.pandora.PandoraDetail;

class SmsItemClickListener implements AdapterView.OnItemClickListener {
	final SmsLogActivity activity;

	SmsItemClickListener(SmsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes activity.records directly, so that list must stay in step with the adapter's
		// rows.
		String number = ((PandoraDetail) activity.records.get(pos)).getAddress();
		Intent intent = new Intent();
		intent.putExtra("number", number);
		// Hands the address back to the calling screen as the "number" extra.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
