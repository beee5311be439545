/*
 * Handles messages for EnterGraphicalPasswordActivity: code 0 turns the title black and shows the
 * message's obj, which must be a String or the cast fails; other codes are ignored.
 */
package cn.com.veltavia.renrotec.applock;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

final class GraphicalPasswordHandler extends Handler {

	private final EnterGraphicalPasswordActivity activity;

	GraphicalPasswordHandler(EnterGraphicalPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message mMessage) {
		if (mMessage.what == 0) {
			activity.titleText.setTextColor(Color.BLACK);
			activity.titleText.setText((String) mMessage.obj);
		}
	}
}
