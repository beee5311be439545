/*
 * After a report type is tapped, closes the type dialog and stores the matching entry of
 * call_report_type1_value in reportType. It then sends a spam report with that entry parsed as the
 * integer subType; the position indexes both arrays alike.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.R;

class ReportTypeItemListener implements AdapterView.OnItemClickListener {
	final CloudAnalysisManager activity;

	ReportTypeItemListener(CloudAnalysisManager activity) {
		this.activity = activity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dialog.dismiss();
		activity.reportType = activity.getApplicationContext().getResources().getStringArray(R.array.call_report_type1_value)[position];
		// 上报结果
		new PhoneQuery(activity, activity, PhoneQuery.REPORT_OFFENSIVE, Integer.valueOf(activity.reportType)).sendSpamReport();
	}
}
