/*
 * Click listener that finishes the HarassSmsBlackListActivity it holds on any click, which closes
 * the message black list page.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

/**
 * 关闭短信黑名单页面
 */
class SmsBlackListCloseListener implements View.OnClickListener {
	final HarassSmsBlackListActivity activity;

	SmsBlackListCloseListener(HarassSmsBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
