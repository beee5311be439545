/*
 * When a row of the cache list is tapped, stores that row's ProcessItem and its package name on
 * the activity, then shows the first-clear prompt.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;
import android.widget.AdapterView;

import renrotec.ProcessItem;

class CacheItemClickListener implements AdapterView.OnItemClickListener {

	final OptimizeAppCacheClearActivity activity;

	CacheItemClickListener(OptimizeAppCacheClearActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		this.activity.selectedItem = (ProcessItem) this.activity.resultList.getItemAtPosition(position);
		this.activity.packageName = this.activity.selectedItem.packageName;

		// The prompt comes last, after selectedItem and packageName are both set.
		this.activity.showFirstClearPrompt();
	}
}
