/*
 * Closes CloudAnalysisManager when the title bar's left button is tapped; no result is set.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

/** 公用的OnClickListener，用于返回用户上次一次浏览和界面 */
class FinishClickListener implements View.OnClickListener {
	final CloudAnalysisManager activity;

	FinishClickListener(CloudAnalysisManager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
