package cn.zalvafen.renrotec.module.antitheft;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import renrotec.Logger;
import renrotec.SmsSender2;

public class AntitheftManager {
	private static final String TAG = "antitheft";
	private static long deleteTime, findTime, locationTime, lockTime;
	private static AntitheftManager instanse = null;
	private static int minCommandInterval = 5000;
	private Context context;
	private SmsObserver smsObserver;
	private AntitheftConfig mConfig = null;
	LocationClient locationClient = null;

	public static AntitheftManager getInstanse(Context context) {
		if (instanse == null)
			instanse = new AntitheftManager(context);
		return instanse;
	}

	private AntitheftManager(Context context) {
		mConfig = ConfigManager.createAntitheftConfiguration(context);
		this.context = context;
	}

	final void sendSms(String content, String number) {
		Logger.logDebug(TAG, "发送短信"+"  content="+content+" number="+number);
		SmsSender2.sendSms(number, content );
	}

	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		option.setScanSpan(3000);
		option.setPriority(2);
		option.disableCache(true);// 禁止启用缓存定位
		locationClient.setLocOption(option);
		Logger.logDebug(TAG, "设置定位参数");
	}

	public void addSmsObserver() {
		if (smsObserver == null) {
			smsObserver = new SmsObserver(new Handler(), context);
			context.getContentResolver().registerContentObserver(
					Uri.parse("content://sms"), true, smsObserver);
		}
	}

	public String getHelperNumber() {
		return mConfig.getMobileNumber();
	}

	public void getLocation(final IAntitheftTips antitheftTips,
			final String phoneNumber) {
		Logger.logDebug(TAG, "正在定位");
		if (locationClient == null)
			locationClient = new LocationClient(context.getApplicationContext());

		LocateListener locateListener = new LocateListener(this,
				antitheftTips, phoneNumber);
		locationClient.registerLocationListener(locateListener);
		setLocationOption();
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	public boolean getLockScreenStatus() {
		return mConfig.isLockScreenEnabled();
	}

	public String getPassword() {
		return mConfig.getPassword();
	}

	public String getSIMImsi() {
		return mConfig.getImsi();
	}

	public boolean getSimStatus() {
		return mConfig.isSimAntitheftEnabled();
	}

	public boolean getStatus() {
		return mConfig.isAntitheftEnabled();
	}

	public void recycle() {
		instanse = null;
	}

	public void setHelperNumber(String mobileNumber) {
		mConfig.setMobileNumber(mobileNumber);
	}

	public void setLockScreenStatus(boolean enable) {
		mConfig.setLockScreenEnabled(enable);
	}

	public void setPassword(String password) {
		mConfig.setPassword(password);
	}

	public void setSIMImsi(String imsi) {
		mConfig.setImsi(imsi);
	}

	public void setSimStatus(boolean enable) {
		mConfig.setSimAntitheftEnabled(enable);
	}

	public void setStatus(boolean opened) {
		mConfig.setAntitheftEnabled(opened);
	}

	public boolean smsCommand(final IAntitheftTips antitheftTips,
			String phoneNumber, String commandString) {
		boolean ret = true;
		Logger.logDebug(TAG, "smsCommand phoneNumber=" + phoneNumber);
		if (getHelperNumber() != null && getPassword() != null) {
			if (commandString.toUpperCase().startsWith(AntitheftCommands.SMS_FIND)) {
				Logger.logDebug(TAG, "找回密码指令");
				if ((System.currentTimeMillis() - findTime) > minCommandInterval) {
					findTime = System.currentTimeMillis();
					if (getHelperNumber().equals(
							commandString.subSequence(5,
									commandString.length())))
						sendSms(antitheftTips.tipsGetPasswordSuccess(),
								getHelperNumber());
					else
						sendSms(antitheftTips.tipsGetPasswordFailed(),
								getHelperNumber());
				}
			} else if (commandString.toUpperCase().startsWith(
					AntitheftCommands.SMS_LOCATE)) {
				Logger.logDebug(TAG, "手机定位指令");
				if ((System.currentTimeMillis() - locationTime) > minCommandInterval) {
					locationTime = System.currentTimeMillis();
					if (getPassword().equals(
							commandString.subSequence(8,
									commandString.length()))) {
						sendSms(antitheftTips.tipsLocating(), phoneNumber);
						getLocation(antitheftTips, phoneNumber);
					} else
						sendSms(antitheftTips.tipsPasswordError(), phoneNumber);
				}
			} else if (commandString.toUpperCase().startsWith(
					AntitheftCommands.SMS_LOCK)) {
				Logger.logDebug(TAG, "手机锁屏指令");
				if ((System.currentTimeMillis() - lockTime) > minCommandInterval) {
					lockTime = System.currentTimeMillis();
					if (getPassword().equals(
							commandString.subSequence(6,
									commandString.length()))) {
						sendSms(antitheftTips.tipsLockPhoneSuccess(),
								phoneNumber);
						
						SecurityApplication.showLockScreenAlarm();
					} else
						sendSms(antitheftTips.tipsPasswordError(), phoneNumber);
				}
			} else if (commandString.toUpperCase().startsWith(
					AntitheftCommands.SMS_DELETE)) {
				Logger.logDebug(TAG, "删除数据指令");
				if ((System.currentTimeMillis() - deleteTime) > minCommandInterval) {
					deleteTime = System.currentTimeMillis();
					if (getPassword().equals(
							commandString.subSequence(11,
									commandString.length()))) {
						sendSms(antitheftTips.tipsDeletingData(), phoneNumber);
						// 参数须为 String[]，doInBackground 中会强制转换
						new DeleteDataTask(this, context, antitheftTips,
								phoneNumber).execute(new String[] { "" });
					} else
						sendSms(antitheftTips.tipsPasswordError(), phoneNumber);
				}
			} else
				ret = false;
		} else
			ret = false;

		return ret;
	}

	public void unregisterSmsObserver() {
		try {
			if (smsObserver != null)
				context.getContentResolver().unregisterContentObserver(
						smsObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		smsObserver = null;
	}
}
