package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

/**
 * 病毒提醒页面的按键监听，交给页面处理
 */
class VirusRemainClickListener implements View.OnClickListener {
	final VirusRemainAvtivity activity;

	VirusRemainClickListener(VirusRemainAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
