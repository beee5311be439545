package cn.com.veltavia.renrotec.secretbook;

import android.view.View;
import android.widget.Toast;

/**
 * 编辑账号点击监听器
 */
final class EditClickListener implements View.OnClickListener {
	
	/** activity */
	final SecretBookNewAccountActivity activity;

	/**
	 * Instantiates a new edits the click listener.
	 *
	 * @param act the act
	 */
	EditClickListener(SecretBookNewAccountActivity act) {
		activity = act;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), "开始编辑", Toast.LENGTH_SHORT).show(); 
		activity.focusFields();
	}
	
}
