/*
 * Closes the activity it was built with when the view is tapped; onCreate installs it as the title
 * bar's left-button listener.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.view.View;

/** 
 * 已知的使用位置：
 * 标题栏控件
 * 
 * 作用：
 * 关闭当前页面
 */
class FinishClickListener implements View.OnClickListener {
	final PhoneCensorActivity outerThis;

	FinishClickListener(PhoneCensorActivity phoneCensorActivity) {
		outerThis = phoneCensorActivity;
	}

	@Override
	public void onClick(View arg0) {
		outerThis.finish();
	}
}
