package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.view.View;

/**
 * "查看" on the stranger-call prompt: opens the call screen (ACTION_CALL_BUTTON), then closes the
 * prompt, like the btn_view case of HarassRemarkPromptActivity.onClick.
 */
class RemarkViewListener implements View.OnClickListener {
	final HarassRemarkPromptActivity activity;

	RemarkViewListener(HarassRemarkPromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL_BUTTON);
		activity.startActivity(intent);
		activity.finish();
	}
}
