/*
 * Reacts to the outgoing-call broadcast. It closes any caller overlay and records the call start
 * time and dialed number for PhoneCallListener2. When number location display is on and the SIM is
 * ready, it starts AttributionFloatingWindowService with a cleaned number and flag_out_in 1.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 功能说明 去电广播
 */
public class CallOutReceiver extends BroadcastReceiver {
	/**
	 * 最近的去电 时间
	 */
	public static long lastOutgoingTime=0;
	
	/**
	 * 最近去电广播的时间
	 */
	public static long lastReceiveTime=0;
	@Override
	public void onReceive(Context context, Intent intent) {

		// Broadcasts within 1500 ms of the last handled one are dropped. lastReceiveTime is
		// updated only at the end, so an early return for a service code does not restart this
		// window.
		if(System.currentTimeMillis()-lastReceiveTime<=1500){
			return;
		}
		
		// Operation 101 asks the service to remove the current overlay before a new one can be
		// shown.
		if (AttributionFloatingWindowService.isShowing) {
			final Intent dismissService = new Intent(
					context,
					AttributionFloatingWindowService.class);
			dismissService.putExtra("operation",
					101);
			context.startService(dismissService);
		}
		
		SecurityApplication.startTime = Calendar.getInstance().getTimeInMillis();
		//获取去电号码
		PhoneCallListener2.pendingNumber = getResultData();
		//标示出去电
		SecurityApplication.Flag_InComing = false;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		PhoneCallListener2.ringingCalls.put(getResultData(),false);
		getResultData().replaceAll(" ", "");
		
		GeneralConfig cfgManager = ConfigManager
				.createConfiguration(context);
		if (cfgManager
				.isPhoneLocalEnabled()
				&& telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			String number = getResultData().replaceAll(
					" ", "");
			// Dial strings starting with * or # get no overlay.
			if(number.startsWith("*")||number.startsWith("#")){
				return;
			}
			Intent service = new Intent(context, AttributionFloatingWindowService.class);
			boolean startsWithPlus = false;
			if (number.startsWith("+")) {
				startsWithPlus = true;
			}
			// Keeps digits only and restores a leading plus, so "+1 (555) 010" becomes "+1555010".
			number = Pattern.compile("[^0-9]").matcher(number)
					.replaceAll("");
			if (startsWithPlus) {
				number = "+" + number;
			}
			Log.d("devlog", "去电广播");
			service.putExtra("number", number);
			service.putExtra("flag_out_in", 1);
			context.startService(service);
		}
		
		lastReceiveTime=System.currentTimeMillis();
	}

}
