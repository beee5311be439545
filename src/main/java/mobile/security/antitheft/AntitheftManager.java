package mobile.security.antitheft;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import mguard.Configuration;
import mguard.IInstance;
import mguard.SysProvider;

import mobile.security.utils.Log;
import mobile.security.utils.SMSUtil;

/**
 * 手机防盗管理器，处理录入密码，短信指令等
 */
public class AntitheftManager implements IInstance {
	/** 日志tag */
	private static final String TAG = "antitheft";
	private static AntitheftManager instanse = null;
	private Configuration.AntitheftConfiguration mConfig = null;
	private Context context;
	LocationClient locationClient;

	private AntitheftManager(Context context) {
		mConfig = Configuration.createAntitheftConfiguration(context);
		this.context = context;
	}

	/**
	 * 单例模式
	 * @param context
	 * @return
	 * AntitheftManager
	 */
	public static AntitheftManager getInstanse(Context context) {
		if (instanse == null) {
			instanse = new AntitheftManager(context);
		}
		return instanse;
	}

	/**
	 * 手机定位
	 * 
	 * @param tips 用于显示不同语言的短信内容
	 * @param number  手机号码
	 */
	private void getLocation(final IAntitheftTips tips,final String number) {
		Log.d(TAG, "正在定位");
		locationClient = new LocationClient(context);
		// 注册监听函数
		locationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				Log.d(TAG, "定位结果");
				if (location == null) {
					Log.d(TAG, "location null");
					sendSms(tips.tipsLocateFaild(), number);
				} else {
					int code = location.getLocType();
					switch (code) {
					// 视为定位成功的返回码
					case BDLocation.TypeNetWorkLocation:
					case 68:
					case BDLocation.TypeGpsLocation:
						if (location.getAddrStr() == null || location.getAddrStr().equals("null")) {
							sendSms(tips.tipsLocateSuccess() + " 纬度:" + location.getLatitude() + " 经度:" + location.getLongitude(), number);
						} else {
							sendSms(tips.tipsLocateSuccess() + location.getAddrStr(), number);
						}
						break;
					default:
						Log.d(TAG, "返回值 代码 错误 =" + code);
						sendSms(tips.tipsLocateFaild(), number);
						break;
					}
				}
				locationClient.stop();// 关闭定位
			}

			@Override
			public void onReceivePoi(BDLocation location) {
				Log.d(TAG, "POI定位结果");
			}
		});
		// 初始化
		setLocationOption();//设置参数
		locationClient.start();// 开启定位
	}

	final void sendSms(String content, String number) {
		Log.d(TAG, "发送短信  content=" + content + " number=" + number);
		SMSUtil.sendSMS(number, content);
	}

	/**
	 * 设置定位参数
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();//创建定位SDK传入的参数
		option.setOpenGps(true);// 是否打开GPS
		option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
		option.setAddrType("all"); // 设置地址信息
		option.setScanSpan(3000); // 设置发起定位请求的间隔时间为3000ms
		option.setPriority(2); // 设置定位优先级
		option.disableCache(true); // 禁止启用缓存定位
		
		locationClient.setLocOption(option);//设置定位参数
		Log.d(TAG, "设置定位参数");
	}

	/**
	 * 得到找回密码手机号
	 */
	public String getHelperNumber() {
		return mConfig.getHelperNumber();
	}

	public String getPassword() {
		return mConfig.getPassword();
	}

	@Override
	public void recycle() {
		instanse = null;
	}

	/**
	 * 找回密码短信的号码
	 * @param number
	 */
	public void setHelperNumber(String number) {
		mConfig.setHelperNumber(number);
	}

	public void setPassword(String password) {
		mConfig.setPassword(password);
	}

	/**
	 * 防盗指令解析
	 * @param tips 用于显示不同语言的短信内容
	 * @param phoneNumber 发送指令的号码
	 * @param content 短信内容
	 * @return
	 *         boolean
	 */
	public boolean smsCommand(IAntitheftTips tips, String phoneNumber, String content) {
		Log.d(TAG, "smsCommand phoneNumber=" + phoneNumber);
		if (getHelperNumber() == null || getPassword() == null) {
			return false;
		}
		if (content.toUpperCase().startsWith(AntitheftCommand.SMS_FIND)) {//找回密码指令
			Log.d(TAG, "找回密码指令");
			String helpNumber = getHelperNumber();
			if (helpNumber.equals(content.subSequence(6, content.length()))) {
				sendSms(tips.tipsGetPasswordSuccess(), phoneNumber);
			} else {
				sendSms(tips.tipsGetPasswordFailed(), phoneNumber);
			}
			return true;
		} else if (content.toUpperCase().startsWith(AntitheftCommand.SMS_LOCATE)) {//定位指令
			Log.d(TAG, "手机定位指令");
			String password = getPassword();
			if (password.equals(content.subSequence(8, content.length()))) {
				sendSms(tips.tipsLocating(), phoneNumber);
				getLocation(tips, phoneNumber);
			} else {
				sendSms(tips.tipsPasswordError(), phoneNumber);
			}
			return true;
		} else if (content.toUpperCase().startsWith(AntitheftCommand.SMS_LOCK)) {//手机锁屏指令
			Log.d(TAG, "手机锁屏指令");
			String password = getPassword();
			if (password.equals(content.subSequence(6, content.length()))) {
				sendSms(tips.tipsLockPhoneSuccess(), phoneNumber);
				//锁屏
				context.startActivity(tips.getLockPhoneIntent());
			} else {
				sendSms(tips.tipsPasswordError(), phoneNumber);
			}
			return true;
		} else if (content.toUpperCase().startsWith(AntitheftCommand.SMS_DELETE)) {//删除数据指令
			Log.d(TAG, "删除数据指令");
			String password = getPassword();
			if (password.equals(content.subSequence(8, content.length()))) {
				sendSms(tips.tipsDeletingData(), phoneNumber);
				new DeleteTask(context, tips, phoneNumber).execute("");
			} else {
				sendSms(tips.tipsPasswordError(), phoneNumber);
			}
			return true;
		}
		return false;
	}

	/**
	 * 异步任务，删除数据
	 */
	class DeleteTask extends AsyncTask<String, String, String> {
		SysProvider.CallLogs calls;
		SysProvider.Contacts contacts;
		SysProvider.SMSAndMMS smsMms;
		IAntitheftTips tips;
		String phoneNumber;
		public DeleteTask(Context context,IAntitheftTips tips,String phoneNumber) {
			calls = SysProvider.createCallLogsProvider(context);
			contacts = SysProvider.createContactsProvider(context);
			smsMms = SysProvider.createSmsMmsProvider(context);
			this.tips=tips;
			this.phoneNumber=phoneNumber;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				calls.delete();
				calls.recycle();

				// 删除联系人
				contacts.delete();
				contacts.recycle();

				// 删除短信彩信
				smsMms.delete();
				smsMms.recycle();
			} catch (Exception e) {
				Log.d("antitheft", "error=" + e.toString());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.d(TAG, "删除成功");
			sendSms(tips.tipsDeleteDataSuccess(), phoneNumber);
			super.onPostExecute(result);
		}
	}

}
