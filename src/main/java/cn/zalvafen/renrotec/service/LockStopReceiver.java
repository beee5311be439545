package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.EyesProtectTimer;

class LockStopReceiver extends BroadcastReceiver {
	
	private EyesProtectTimer helper;
	final LockService lockService;

	LockStopReceiver(LockService parent) {
		super();
		lockService = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		helper = EyesProtectTimer.getInstance(context);
		helper.startTimer();
		lockService.stopSelf();
	}

}
