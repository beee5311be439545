/*
 * Broadcast receiver that, on any intent, gets the eye-protection timer instance for the receiving
 * context and starts it, then asks the owning LockService to stop itself.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.EyesProtectTimer;

class LockStopReceiver extends BroadcastReceiver {
	
	private EyesProtectTimer eyesProtectTimer;
	final LockService lockService;

	LockStopReceiver(LockService parent) {
		super();
		lockService = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		eyesProtectTimer = EyesProtectTimer.getInstance(context);
		eyesProtectTimer.startTimer();
		lockService.stopSelf();
	}

}
