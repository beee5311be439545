/*
 * Handles the SMS-or-call choice list that CloudAnalysisManager shows for mobile and carrier
 * numbers: position 0 texts and position 1 calls its currentPhone, and other positions do nothing.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;
import android.widget.AdapterView;

import renrotec.PhoneActions;

class CallActionItemListener implements AdapterView.OnItemClickListener  {
	final CloudAnalysisManager activity;

	CallActionItemListener(CloudAnalysisManager activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		switch (position) {
		case 0:
			PhoneActions.sendSms(activity.getApplicationContext(), activity.currentPhone);

			break;
		case 1:
			PhoneActions.call(activity.getApplicationContext(), activity.currentPhone);

			break;
		}

	}
}
