/*
 * Click listener that finishes the HarassBlackListActivity it holds whenever the view it is
 * attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

/**
 * 关闭黑名单页面
 */
class BlackListCloseListener implements View.OnClickListener {
	final HarassBlackListActivity activity;

	BlackListCloseListener(HarassBlackListActivity harassBlackListActivity) {
		activity = harassBlackListActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
