package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

/**
 * 确认开通：关闭开通会员对话框
 */
class VirusRemainDialogDismissListener implements View.OnClickListener {
	final VirusRemainAvtivity activity;

	VirusRemainDialogDismissListener(VirusRemainAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
