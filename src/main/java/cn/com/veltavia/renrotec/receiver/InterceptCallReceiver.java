/*
 * Reads the no-disturb switch and its start and end times from preferences each time a broadcast
 * arrives. Outgoing-call broadcasts are only logged. For phone-state broadcasts, only the ringing
 * state can end a call. The time window is checked first. The per-number rule from SecretDao is
 * checked only when the window does not apply.
 */
package cn.com.veltavia.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Ends incoming calls that ring inside the saved no-disturb window, or that an enabled no-disturb
 * rule silences (recorded as held).
 */
public class InterceptCallReceiver extends BroadcastReceiver{
	
	private TelephonyManager telephonyManager;
	private SharedPreferences preferences;
	private boolean noDisturbEnabled;
	private String startTimeText;
	private String endTimeText;
	private Date startTime;
	private Date endTime;

	@Override
	public void onReceive(Context context, Intent intent) {
	
		String action = intent.getAction();
		
		//拿到sharedPreferences对象，读取数据	
		preferences = context.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		
		//免打扰功能是否开启，默认为false
		noDisturbEnabled = preferences.getBoolean("isNoDistrub", false);
		
		//读取免打扰的开始时间，默认为空字符串
		startTimeText = preferences.getString("startTime_sp", "");
		
		//读取免打扰的结束时间，默认为空字符串
		endTimeText = preferences.getString("endTime_sp", "");
		
		// The stored times must match year-month-day hour:minute. Text that fails to parse is
		// logged, and that bound is not set by this call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//使用sdf对获取的时间进行格式化
		try {
			if (!TextUtils.isEmpty(startTimeText)){
				startTime = sdf.parse(startTimeText);
			}
			if (!TextUtils.isEmpty(endTimeText)){
				endTime = sdf.parse(endTimeText);
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		//当前程序日志
		Log.i("InterceptCallReceiver", action);
		
		//手机音频
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		
		if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {//去电
			Log.i("InterceptCallReceiver", "resultCode:"+ getResultCode()+ "resultData:" + getResultData());
		}else{
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			Log.i("InterceptCallReceiver", "State: "+ stateStr);//当前通话状态
			String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			Log.i("InterceptCallReceiver", "Incomng Number: "+ number);//来电号码
		
			if (stateStr.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {//电话振铃时
			
				Log.i("InterceptCallReceiver","ring");
				
				//在设置时间内、免打扰开启状态下，振铃时
				if( (startTime != null) && (endTime != null) && noDisturbEnabled && 
					(System.currentTimeMillis() < endTime.getTime()) && (System.currentTimeMillis() > startTime.getTime())	){
					System.out.println("满足免打扰，来电设为隐藏");
					
					//设置静音模式
					int previousRingerMode = audioManager.getRingerMode();
					// The ringer is silenced before the call is ended. The finally block puts back
					// the earlier mode whether endCall succeeds or throws.
					audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

					try {
						
						// The hidden ITelephony.endCall is gone from the platform; TelecomManager ends
						// the call (ANSWER_PHONE_CALLS). Any failure is only logged.
						Log.i("InterceptCallReceiver","End call.");
						((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();// 挂断电话
						
					} catch (Exception e) {
						Log.i("InterceptCallReceiver","Fail to answer ring call.", e);
					} finally {
						audioManager.setRingerMode(previousRingerMode);
					}
				} else if (!TextUtils.isEmpty(number) && SecretDao.checkDisturbCall(context, number) == 2) {
					// 免打扰规则要求静音(2)时挂断并录入拦截记录; 响铃(1)的来电照常响铃
					try {
						// A hold record is written only when endCall returns true.
						if (((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall()) {
							NoDisturbDao.insertHoldRecord(context, number);
						}
					} catch (Exception e) {
						Log.i("InterceptCallReceiver","Fail to answer ring call.", e);
					}
				}
			}
		}
	}	
}
