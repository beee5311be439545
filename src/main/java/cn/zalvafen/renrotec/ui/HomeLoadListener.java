/*
 * Receives process loading callbacks for HomeActivity and passes UI work to its UI thread. Each
 * loaded item goes to JunkFileProgressUpdater. On completion the result list is stored, appended
 * to rubbishGroups, and OptimizeButtonUpdater is run.
 */
package cn.zalvafen.renrotec.ui;

import java.util.ArrayList;

import renrotec.OptimizeParameters;
import renrotec.ProcessItem;
import renrotec.ProcessLoadListener;

class HomeLoadListener implements ProcessLoadListener {

	final HomeActivity activity;

	 HomeLoadListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public void onLoadProgress(final ProcessItem processItem) {
		activity.runOnUiThread(new JunkFileProgressUpdater(this, processItem));
	}

	@Override
	public void onLoadComplete(ArrayList<ProcessItem> rubbishItems, OptimizeParameters parameters) {
		this.activity.rubbishItems = rubbishItems;
		this.activity.rubbishGroups.add(this.activity.rubbishItems);
		this.activity.runOnUiThread(new OptimizeButtonUpdater(this));
	}

	@Override
	public void onLoading() {
	}

}
