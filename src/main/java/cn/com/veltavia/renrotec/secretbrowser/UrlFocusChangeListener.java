/*
 * Reacts only to the address bar gaining focus; losing focus leaves the cursor where it is.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;

/**
 * 地址栏焦点变化监听器
 * 
 */
final class UrlFocusChangeListener implements View.OnFocusChangeListener {
	
	final SecretBrowserActivity activity;
	
	UrlFocusChangeListener(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			//获取地址栏焦点时，使地址栏光标处于地址末尾
			activity.urlEditText.setSelection(activity.urlEditText.getText().length());
		}
	}
	
}
