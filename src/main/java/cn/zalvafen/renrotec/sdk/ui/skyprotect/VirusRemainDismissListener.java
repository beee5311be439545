package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

/**
 * 取消开通：关闭开通会员对话框
 */
class VirusRemainDismissListener implements View.OnClickListener {
	final VirusRemainAvtivity activity;

	VirusRemainDismissListener(VirusRemainAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
