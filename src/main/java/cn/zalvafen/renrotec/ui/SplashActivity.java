/*
 * Splash screen that runs first-use setup and then hands off after a delay. When GeneralConfig
 * reports first use, it asks CloudService for an update with a SplashNoopCallback and starts
 * VirusloadService. It then sends message 1 to SplashHandler after 1.5 seconds. onDestroy removes
 * that pending message so it cannot reach a destroyed activity.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.service.VirusloadService;

import renrotec.CloudService;

import org.json.JSONException;

public class SplashActivity extends BaseActivity
{
	private boolean updateNeeded = false;
	private SharedPreferences pref;
	private GeneralConfig preConfig;

	Handler handler = new SplashHandler(this);

	private void updateVirusDatabase() {
		// Failures are only printed, so a failed check never stops the splash timer below.
		try {
			CloudService.getInstance(this).checkUpdate(new SplashNoopCallback(this));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.te_activity_splash);
		// 是用于记录用户初次安装
		pref = getSharedPreferences("first_install_time",MODE_PRIVATE);
		preConfig = ConfigManager.createConfiguration(this);
		updateNeeded = preConfig.isFirstUsed();
		if (updateNeeded)
		{
			updateVirusDatabase();
			// 启动病毒库服务
			this.startService(new Intent(this, VirusloadService.class));
		}
		// Posted whether or not the first-use branch ran.
		handler.sendEmptyMessageDelayed(1, 1500);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		handler.removeMessages(1);
	}
}
