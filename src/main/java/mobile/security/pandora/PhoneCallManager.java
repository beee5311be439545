/*
 * Listens for call-state changes and acts only while the engine configuration's service switch is
 * on. On the first RINGING event it records the start second and may mute unknown numbers,
 * starting a DelayTask that restores ringing after 4 seconds. It then asks PhoneCallApi to hold
 * the call and notifies the listener with block counts. On IDLE after RINGING, a ring of three
 * seconds or less counts as a one-ring call. silenced, ringMode, vibrationMode and mIncomingNumber
 * are shared with DelayTask.
 */
package mobile.security.pandora;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Date;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.common.SECApplication;
import mobile.security.database.ContactDal;
import mobile.security.pandora.api.PhoneCallApi;
import mobile.security.pandora.api.PhoneCallListener;
import mobile.security.utils.Log;

/**
 * 拦截来电业务管理，封装了对来电拦截的相关操作
 * 
 */
public class PhoneCallManager extends PhoneStateListener {

	private static final String TAG = "PhoneCallManager";

	private Context context;

	/**
	 * Static, so the previous state is shared by all instances. It is written after the switch on
	 * every event that passes the service check.
	 */
	private static int lastetState = TelephonyManager.CALL_STATE_IDLE;

	PhoneCallApi phoneCallApi;

	private PhoneCallListener pcl;
	/**
	 * Set by setSilent and cleared by DelayTask. ringMode and vibrationMode hold the modes saved
	 * before muting so that DelayTask can restore them.
	 */
	boolean silenced;
	int ringMode;
	int vibrationMode;
	/**
	 * Counts RINGING events since the last IDLE or OFFHOOK; only the first of them is processed.
	 */
	private int count = 0;
	private Configuration.EngineConfiguration config;

	private SysProvider.CallLogs callLogsTable;

	private SysProvider.Contacts systemContactsTable;

	private ContactDal contactDalTable;

	private boolean isBlocked;

	String mIncomingNumber;

	public PhoneCallManager(Context context, PhoneCallListener pcl) {

		Log.i(TAG, "PhoneCallManager创建");
		this.context = context;
		config = Configuration.createEngineConfiguration(this.context);
		phoneCallApi = new PhoneCallApi(this.context);
		this.pcl = pcl;
		callLogsTable = SysProvider.createCallLogsProvider(this.context);
		systemContactsTable = SysProvider.createContactsProvider(this.context);
		contactDalTable = ContactDal.getInstance(this.context);
	}

	/**
	 * Guarded by silenced so that a second call does not overwrite the saved modes with the
	 * already-silent ones.
	 */
	private void setSilent() {

		if (!silenced) {
			ringMode = phoneCallApi.getRingMode();
			vibrationMode = phoneCallApi.getVibrationMode();
			phoneCallApi.setRingMode(AudioManager.RINGER_MODE_SILENT);
			phoneCallApi.setVibrationMode(AudioManager.VIBRATE_SETTING_OFF);
			silenced = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.telephony.PhoneStateListener#onCallStateChanged(int,
	 * java.lang.String)
	 */
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {

		Log.i(TAG, "block service is "+config.getServiceSwitch());
		if(!config.getServiceSwitch()){
			return;
		}
		mIncomingNumber = incomingNumber;
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			// 响铃->挂断，未响应才是未接电话
			Log.i(TAG, "call is over and lastetState is " + lastetState);
			if ((lastetState == TelephonyManager.CALL_STATE_RINGING)
					&& SECApplication.Flag_Incoming) {
				Log.i(TAG, "over call ");
				long ringSeconds;
				// Only the seconds field of the clock is compared. Example: a start of 58 and a
				// current value of 1 give 1+60-58 = 3. If the current value equals the start, 60
				// is added and the result is 60.
				int second = new Date().getSeconds();
				if (second <= SECApplication.startTime) {// 一个响铃决不权持超过60秒
					second = second + 60;
				}
				ringSeconds = second - SECApplication.startTime;
				// 如果响铃未响应挂断算做一次并且开启黑名单一次自动拦截
				if (ringSeconds <= 3) {
					Log.i(TAG, "one ring and isBlocked is "+isBlocked);
					// A call that holdCall already blocked is not handled again as a one-ring
					// call.
					if(!isBlocked){
						if(config.getOneRingBlock()){
							Log.i(TAG, "one ring to block service start");
							phoneCallApi.addOneRingToCallLog(context, incomingNumber);
							if (pcl != null) {
								Log.i(TAG, "listened one ring to block");
								pcl.setOnOneRingBlockListener(incomingNumber);
							}
						}
						if(config.getAddOneRingToBlack()){
							Log.i(TAG, "one ring auto to black service start");
							phoneCallApi.addOneRingToBlackList(context,incomingNumber);
							if (pcl != null) {
								Log.i(TAG, "listened one ring auto to black");
								pcl.setOnOneRingAutoBlackListener(incomingNumber);
							}
						}
					}
				}
			}
			try {
				phoneCallApi.stopMediaPlayer();
			} catch (Exception e) {
				Log.e(TAG, e);
			} finally {
				this.count = 0;
			}
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			Log.i(TAG, "call is coming");
			int blockCount = 0;
			int noReadCount = 0;
			SECApplication.Flag_Incoming = true;
				// Further RINGING events for the same call skip all handling until IDLE or OFFHOOK
				// resets the counter.
				this.count ++;
				if(count>1){
					break;
				}
				SECApplication.startTime = new Date().getSeconds();
				isBlocked = false;
				boolean isContain = contactDalTable.exits(
						incomingNumber, 2, 1);
				// Muting happens only when delay ring is enabled and the number is not a system
				// contact, has no outgoing call log entry, and is not found by exits(number, 2,
				// 1).
				if (config.getDelayRing()
						&& !systemContactsTable.isContact(incomingNumber)
						&& !callLogsTable.exitsCallOutLog(incomingNumber)
						&&!isContain) {
					try {
						setSilent();
						new DelayTask(this).execute(new Long[]{4000L});
					} catch (Exception e) {
						Log.e(TAG,e);
					}
				}
				boolean isBlock = phoneCallApi.holdCall(this.context, incomingNumber);
				if (isBlock) {
					blockCount = phoneCallApi.getTotalBlockCallCount(this.context);
					noReadCount = phoneCallApi.getNoReadBlockCallCount(this.context);
					if (pcl != null) {
						pcl.setOnEndCurrentCallListener(incomingNumber,
								blockCount, noReadCount);
					}
					isBlocked = true;
				}
			break;
	
		case TelephonyManager.CALL_STATE_OFFHOOK:
			
			
			try {
				phoneCallApi.stopMediaPlayer();
			} catch (Exception e) {
				Log.e(TAG, e);
			} finally {
				this.count = 0;
			}
			break;

		}
		lastetState = state;

		super.onCallStateChanged(state, incomingNumber);
	}

	/**
	 * 设置抽象监听器
	 * 
	 * @param pcl
	 */
	public void setPhoneCallLinstener(PhoneCallListener pcl) {
		this.pcl = pcl;
	}

}
