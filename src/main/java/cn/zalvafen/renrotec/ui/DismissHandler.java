/*
 * Handler that, for every message whatever its content, calls shutdownGuard on the MainSetting
 * activity, then sets RESULT_OK and finishes it.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

	final MainSetting activity;

	DismissHandler(MainSetting activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.activity.shutdownGuard();
		activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}

}
