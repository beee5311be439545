package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

/**
 * "查看" on the stranger-call prompt: the btn_view case of HarassRemarkPromptActivity.onClick opens
 * the call screen, then closes the prompt.
 */
class RemarkViewListener implements View.OnClickListener {
	final HarassRemarkPromptActivity activity;

	RemarkViewListener(HarassRemarkPromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
