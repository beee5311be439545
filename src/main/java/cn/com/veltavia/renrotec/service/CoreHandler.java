package cn.com.veltavia.renrotec.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Only message 101 has an effect: it stops the service. Every other code falls through.
 */
public final class CoreHandler extends Handler {

	final CoreService service;

	public CoreHandler(CoreService service) {
		this.service = service;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			Log.d("CoreService", "task finished!");
			service.stopSelf();
			break;
		}
		super.handleMessage(msg);
	}

}
