/*
 * Routes clicks from the editor's back, cancel, confirm and bucket-list views to the fragment's
 * callback or adapter, working on the shared state of the NoDisturbFragment2 it was built with.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

public final class ButtonClickListener2 implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
		case R.id.btn_cancel: // 取消
			fragment.callback.onCancel();
			break;
		case R.id.btn_confirm: // 确定
			// Blank input keeps the existing name; for example "  " trims to "" and is skipped,
			// and the mode set at construction then chooses add or update.
			String inputStr = fragment.nameEdit.getText().toString().trim();
			if (inputStr.length() > 0)
				fragment.settings.setName(inputStr);
			if (fragment.mode == NoDisturbFragment2.MODE_NEW)
				fragment.callback.onAdd(fragment.settings);
			else fragment.callback.onUpdate(fragment.settings);
			break;
		case R.id.time_bucket_list:
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}
	
	final NoDisturbFragment2 fragment;
	
	public ButtonClickListener2(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
