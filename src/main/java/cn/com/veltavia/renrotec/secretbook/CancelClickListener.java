package cn.com.veltavia.renrotec.secretbook;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	/** activity */
	final SecretBookNewAccountActivity activity;

	/**
	 * Instantiates a new cancel click listener.
	 *
	 * @param secretBookNewAccountActivity the activity
	 */
	CancelClickListener(SecretBookNewAccountActivity secretBookNewAccountActivity) {
		this.activity = secretBookNewAccountActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
