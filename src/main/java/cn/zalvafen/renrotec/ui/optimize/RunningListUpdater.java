/*
 * Runs on the UI thread once the process list arrives. It re-enables the button, hides the loading
 * panel, records free memory and the process count, and copies the list into the activity's
 * processes. It then writes the HTML summary and installs a new ProcessListAdapter over processes.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.text.Html;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.Iterator;

import renrotec.ProcessItem;

class RunningListUpdater implements Runnable {
	RunningListUpdater(OptimizeAppRunningActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	final OptimizeAppRunningActivity activity;

	private final ArrayList list;

	@Override
	public void run() {
		activity.actionButton.setBackgroundResource(R.drawable.te_selector_btn_all);
		activity.actionButton.setEnabled(true);
		activity.loadingLayout.setVisibility(View.INVISIBLE);
		activity.availableMb = activity.getAvailableMemoryMb();
		activity.runningCount = list.size();
		// processes is cleared and refilled rather than replaced, so other holders of it see the
		// new items; the for header adds each item after the body casts it.
		activity.processes.clear();
		ProcessItem item;
		for (Iterator iterator = list.iterator(); iterator.hasNext(); activity.processes.add(item))
			item = (ProcessItem) iterator.next();

		activity.summaryView.setText(Html.fromHtml((new StringBuilder()).append(activity.getResString(R.string.optimize_running_sum)).append("<font color='#F27935'>").append(activity.runningCount).append("</font>")
				.append(activity.getResString(R.string.optimize_remain_ram)).append("<font color='#F27935'>").append(activity.availableMb).append("M").append("</font>").toString()));
		activity.adapter = new ProcessListAdapter(activity, activity.processes);
		activity.resultList.setAdapter(activity.adapter);
	}
}
