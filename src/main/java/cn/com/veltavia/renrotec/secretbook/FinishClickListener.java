package cn.com.veltavia.renrotec.secretbook;

import android.view.View;

/**
 * 返回首页点击监听器
 */
final class FinishClickListener implements View.OnClickListener {
	
	/** activity */
	final SecretBookNewAccountActivity activity;

	/**
	 * Instantiates a new finish click listener.
	 *
	 * @param act the act
	 */
	FinishClickListener(SecretBookNewAccountActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
