package cn.com.veltavia.renrotec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.veltavia.renrotec.bean.NewsResponseTitle;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;
import cn.com.veltavia.renrotec.db.provider.UserProvider;
import cn.com.veltavia.renrotec.mail.Preferences;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.service.CoreService;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.zalvafen.renrotec.NewTestApplication;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 应用入口：先由 NewTestApplication 初始化安全模块，再准备各界面共用的状态（当前用户、密钥、目录、新闻列表）。
 * 用户状态 userStatus：0 未开通，statusBound 已绑定手机，statusFreeTrial 免费体验，3 银牌，4 金牌。
 */
public class SecretApplication extends NewTestApplication {
	public static SecretApplication instance;
	public static Context appContext;
	public static final String databaseName = "secret";

	public static boolean firstUse;
	public static String key;
	public static String cipherKey;
	public static String deviceId;
	public static String visitorId;
	public static String defaultUserName;
	public static String phoneNumber;

	public static String currentUserId;
	public static String sessionKey;
	public static String bindPhone;
	public static int userStatus;
	public static final int statusBound = 1;
	public static final int statusFreeTrial = 2;
	public static final int statusSilver = 3;
	public static final int statusGold = 4;
	public static String currentProductId;

	public static File rootDir;
	public static File imageDir;
	public static File downloadDir;
	public static File secretDir;
	public static File hiddenDir;
	public static boolean workDirEnabled = true;

	public static List<NewsResponseTitle> newsTitleList;
	public static Object newsData;
	public static String newsListTag;

	static Preferences mailPreferences;
	static Activity currentActivity;
	private static SharedPreferences prefs;

	@Override
	public void onCreate() {
		instance = this;
		appContext = getApplicationContext();
		super.onCreate();
		prefs = getSharedPreferences("isFirstUse", MODE_PRIVATE);
		firstUse = prefs.getBoolean("firstUse", true);
		// 加密联系人、短信的密钥每台设备生成一次并保存，之后的启动都用它解密
		key = prefs.getString("key", null);
		if (key == null) {
			key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			prefs.edit().putString("key", key).commit();
		}
		cipherKey = key;
		deviceId = AppUtil.getDeviceId2(this);
		visitorId = deviceId;
		String line1 = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
		phoneNumber = line1 == null ? "" : line1.replace("+86", "");
		defaultUserName = phoneNumber;

		AppUtil.createAppDirs();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		SecretProvider.closeDatabase();
		UserProvider.closeDatabase();
		HttpService.shutdownHttpClient();
		MediaDao.releaseDatabase();
		SecretDao.releaseSecretDatabase();
	}

	/** 游客（未用账号登录）时为 true，各处据此提示登录。 */
	public static boolean needsLogin() {
		return currentUserId == null || currentUserId.equals(visitorId);
	}

	public static boolean isLoggedIn() {
		return needsLogin();
	}

	public static boolean isLoginRequired() {
		return needsLogin();
	}

	public static boolean isSecretMode() {
		return needsLogin();
	}

	public static boolean hasSavedUser() {
		return !TextUtils.isEmpty(prefs.getString("latestId", ""));
	}

	public static boolean keepLoggedIn() {
		return false;
	}

	/** 登录成功后向服务器核对账号状态（数据自毁等）。 */
	public static void refreshSession() {
		appContext.startService(new Intent(appContext, CoreService.class));
	}

	public static void onLoginComplete() {
		firstUse = false;
		prefs.edit().putBoolean("firstUse", false).commit();
	}

	public static void setMailPreferences(Preferences preferences) {
		mailPreferences = preferences;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static boolean isGoldMember() {
		return userStatus == statusGold;
	}

	public static boolean isSilverMember() {
		return userStatus == statusSilver;
	}

	public static boolean isVipActive() {
		return isGoldMember() || isSilverMember();
	}

	public static boolean isPhoneBound() {
		return !TextUtils.isEmpty(bindPhone);
	}

	public static boolean isKzafOpened() {
		return userStatus == statusFreeTrial;
	}

	public static boolean isKzafBindPending() {
		return userStatus == statusBound;
	}

	public static boolean isKzafFreeAvailable() {
		return userStatus == 0;
	}

	public static boolean isKzafSubscribed() {
		return isVipActive();
	}
}
