/*
 * Routes clicks on the month report's detail button to ReportMonthFragment.openWebReport, which
 * opens the report address in an external viewer.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

class MonthDetailClickListener implements View.OnClickListener {

	final ReportMonthFragment fragment;
	
	MonthDetailClickListener(ReportMonthFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.openWebReport();
	}

}
