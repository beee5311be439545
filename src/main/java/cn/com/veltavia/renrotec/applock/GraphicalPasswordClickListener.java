/*
 * Click handler for ChoosePasswordActivity that starts SetGraphicalPasswordActivity for a result
 * with request code 0, so the result comes back to that activity.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.view.View;

final class GraphicalPasswordClickListener implements
		View.OnClickListener {

	private final ChoosePasswordActivity activity;
	
	GraphicalPasswordClickListener(ChoosePasswordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				SetGraphicalPasswordActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
