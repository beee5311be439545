/*
 * Handler that reacts to every message, whatever its content, by asking
 * SecurityService.removeCallLog to act on the number last stored in
 * PhoneCallListener2.currentNumber.
 */
package cn.zalvafen.renrotec.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DeleteMessageHandler extends Handler {

	final SecurityService service;

	DeleteMessageHandler(SecurityService parent) {
		super();
		service = parent;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		Log.d("calllogdev", "Handler Message delete");
		service.removeCallLog(PhoneCallListener2.currentNumber);
	}

}
