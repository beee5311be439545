/*
 * Settings screen that mirrors stored preferences into checkbox rows and hands clicks to small
 * listener classes. onCreate loads GeneralConfig and VirusConfig and wires the buttons and
 * checkboxes, and each onResume reloads seven of the checkboxes from those configs. Update checks
 * run through CloudService while progress dialog 1 from onCreateDialog is shown. The exit button
 * opens a confirmation whose confirm path goes through MainSettingExitListener and the handler.
 * shutdownGuard stops background services, cancels alarms and notifications, and disables two
 * broadcast receivers.
 */
package cn.zalvafen.renrotec.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.receiver.ApkDownloadCompleteReceiver;
import cn.zalvafen.renrotec.service.AlarmOfSecurityService;
import cn.zalvafen.renrotec.service.AlarmService;
import cn.zalvafen.renrotec.service.AttributionFloatingWindowService;
import cn.zalvafen.renrotec.service.BootLockService;
import cn.zalvafen.renrotec.service.DownService;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.LockService;
import cn.zalvafen.renrotec.service.PackageService;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.service.WatchDogService;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;

import renrotec.AlarmScheduler;
import renrotec.CloudService;

import org.json.JSONException;

@SuppressLint("NewApi")
public class MainSetting extends Activity implements OnClickListener
{
	private TitleBar titleBar;
	
	private LinearLayout infoLayout;
	private ButtonAll exitButton;
	/**
	 * Assigned in initCheckBoxes during onCreate and set from the configs in every onResume, so
	 * their checked state always comes from stored settings.
	 */
	CheckBoxPreference autoStartCheckBox, showInTitleCheckBox,
			addressCheckBox, listenPhoneCheckBox, autoUpdateVirusCheckBox,
			autoWindKillCheckBox;
	private CheckBoxPreference floatCheckBox;
	private CheckBoxPreference belongCheckBox;
	private Resources resources;

	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Loaded in onCreate. CheckUpdateListener reads its download flag and writes the auto-update
	 * day, and shutdownGuard clears the download flag.
	 */
	GeneralConfig preConfig;
	VirusConfig virusConfig;

	// 监听开机启动广播的配置
	ComponentName receiver;

	boolean updateDialogShown = false;
	/**
	 * Built with this activity. MainSettingExitListener sends it message 0 after a 500 ms delay.
	 */
	Handler handler = new DismissHandler(this);
	private NotificationManager notificationManager;

	/**
	 * The configs are loaded before initCheckBoxes and before any view gets a listener, so a click
	 * that reaches CheckUpdateListener always finds preConfig set.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.te_activity_main_set);
		resources = getResources();
		int version = Build.VERSION.SDK_INT;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		preConfig = ConfigManager.createConfiguration(this);
		virusConfig = ConfigManager.createVirusConfiguration(this);
		
		// 升级数据库
		findViewById(R.id.btn_update_virus_database).setOnClickListener(this);
		// The update button gets its own listener class because this activity's onClick has no
		// case for check_update.
		findViewById(R.id.check_update).setOnClickListener(
				new CheckUpdateListener(this));

		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		exitButton = (ButtonAll) findViewById(R.id.tv_exit);
		floatCheckBox = (CheckBoxPreference) findViewById(R.id.cp_float);
		findViewById(R.id.block_setting_main_mode).setOnClickListener(this);

		exitButton.setTitle(getString(R.string.exit_title));

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(new FinishOnClickListener(this));

		// 初始化几个选择器
		initCheckBoxes();

		// Clicks on these two views land in this activity's onClick, in the ll_info and tv_exit
		// cases.
		infoLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}

	/**
	 * 初始化几个选择器进行点击监听
	 */
	private void initCheckBoxes()
	{
		// 开机启动
		receiver = new ComponentName(getPackageName(),
				"cn.com.veltavia.renrotec.receiver.BootReceiver");
		// receiver names the boot receiver by a class-name string. shutdownGuard disables exactly
		// this component, so the string has to match the receiver's declared class name.
		autoStartCheckBox = (CheckBoxPreference) findViewById(R.id.switch_aoto_start);
		autoStartCheckBox.setOnClickListener(new ComponentToggleListener(this));

		// 是否显示状态栏定制提示
		showInTitleCheckBox = (CheckBoxPreference) findViewById(R.id.switch_showin_title);
		showInTitleCheckBox
				.setOnClickListener(new NotificationToggleListener(this));

		// 电话号码的归属地
		addressCheckBox = (CheckBoxPreference) findViewById(R.id.cb_address);
		addressCheckBox.setOnClickListener(new StatusToggleListener(this));

		// 是否开启实时监听
		listenPhoneCheckBox = (CheckBoxPreference) findViewById(R.id.switch_current_listenphone);
		listenPhoneCheckBox.setOnClickListener(new SecondToggleListener(this));

		// 自动升级病毒库数据
		autoUpdateVirusCheckBox = (CheckBoxPreference) findViewById(R.id.switch_auto_updatevirus);
		autoUpdateVirusCheckBox.setOnClickListener(new JunkToggleListener(this));

		autoWindKillCheckBox = (CheckBoxPreference) findViewById(R.id.switch_auto_windkill);
		autoWindKillCheckBox.setOnClickListener(new ExtraToggleListener(this));

		// belongCheckBox is the only checkbox wired to this activity's onClick rather than to a
		// dedicated listener.
		belongCheckBox = (CheckBoxPreference) findViewById(R.id.cb_belong);
		belongCheckBox.setOnClickListener(this);
	}

	/**
	 * Handles clicks from the views wired to this activity in onCreate and initCheckBoxes. An id
	 * with no case, such as cb_belong, passes through the switch with no effect.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.tv_exit:
			// The left button (退出) runs the exit path through MainSettingExitListener. The middle
			// button (取消) only dismisses the dialog.
			DialogFactory factory = new DialogFactory(this, getString(R.string.short_prompt), getString(R.string.exit_prompt_msg));
			factory.setButtonText(R.id.btn_left, getString(R.string.exit_confirm));
			factory.setButtonText(R.id.btn_middle, getString(R.string.exit_cancel));
			factory.show();
			Button leftButton = (Button) factory.findViewById(R.id.btn_left);
			Button middleButton = (Button) factory.findViewById(R.id.btn_middle);
			leftButton.setOnClickListener(new MainSettingExitListener(this));
			middleButton.setOnClickListener(new DialogDismissListener(this, factory));
			break;

		case R.id.ll_info:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.btn_update_virus_database:
			// The network is checked first. Without it only a toast appears and no dialog opens.
			if (CloudService.isNetworkAvailable(this))
			{
				showDialog(1);
				try
				{
					// A fresh VirusConfig is read here for the current database version instead of
					// the virusConfig field, and it is sent with a VirusUpdateCallback while
					// dialog 1 is on screen.
					CloudService.getInstance(this).checkVersion(this,
							ConfigManager.createVirusConfiguration(this)
									.getDbVersion(), new VirusUpdateCallback(this));
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			} else
			{
				Toast.makeText(this, R.string.network_is_not_available,
						Toast.LENGTH_SHORT).show();

			}
			break;
		// 反馈意见
		case R.id.block_setting_main_mode:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		}
	}

	/**
	 * Supplies the dialogs for showDialog. Id 1 is a progress dialog with the submit_loading text
	 * and id 2 one with the updateing text, and any other id goes to the superclass. Activity
	 * caches a managed dialog after the first build, so each message is set once. Both are
	 * non-cancelable, so the back key cannot close them and the code that shows one must dismiss
	 * it.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id) {
		case 1:
			dialog = new ProgressDialog(this);
			ProgressDialog pDialog = (ProgressDialog) dialog;
			pDialog.setMessage(getResources().getString(R.string.submit_loading));
			pDialog.setCancelable(false);
			break;
		case 2:
			dialog = new ProgressDialog(this);
			 ProgressDialog pDialogUpdate = (ProgressDialog) dialog;
			 
			pDialogUpdate.setMessage(getResources().getString(R.string.updateing));
			pDialogUpdate.setCancelable(false);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Stops ten services, cancels every AlarmScheduler alarm, clears the download flag and cancels
	 * six notification ids. It then disables the boot receiver and ApkDownloadCompleteReceiver so
	 * they no longer receive broadcasts.
	 */
	final void shutdownGuard() {
		Intent intent = new Intent(this, WatchDogService.class);
		stopService(intent);
		intent = new Intent(this, AlarmService.class);
		stopService(intent);
		intent = new Intent(this, AttributionFloatingWindowService.class);
		stopService(intent);
		intent = new Intent(this, AlarmOfSecurityService.class);
		stopService(intent);
		intent = new Intent(this, BootLockService.class);
		stopService(intent);
		intent = new Intent(this, DownService.class);
		stopService(intent);
		intent = new Intent(this, GuardService.class);
		stopService(intent);
		intent = new Intent(this, LockService.class);
		stopService(intent);
		intent = new Intent(this, PackageService.class);
		stopService(intent);
		intent = new Intent(this, VirusloadService.class);
		stopService(intent);
		
		AlarmScheduler.getInstance(this).cancelAll();
		// Clearing the flag lets a later CheckUpdateListener click start a check, since it refuses
		// while the flag is set.
		preConfig.setDownload(false);
		// "notification" is the value of Context.NOTIFICATION_SERVICE. This local hides the field
		// of the same name.
		NotificationManager notificationManager = ((NotificationManager) getSystemService("notification"));
		notificationManager.cancel(1211);
		notificationManager.cancel(100);
		notificationManager.cancel(1561);
		notificationManager.cancel(1652);
		notificationManager.cancel(1222);
		
		notificationManager.cancel(1223);
		PackageManager pm = getPackageManager();
		// Passing 0 instead of DONT_KILL_APP allows the system to kill the app's process when it
		// applies the state change.
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				0);
		pm.setComponentEnabledSetting(new ComponentName(this,
				ApkDownloadCompleteReceiver.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				0);
	}

	protected void onResume()
	{
		super.onResume();

		// Runs on every return to this screen, so settings changed elsewhere show up. The
		// checkboxes only mirror the configs here.
		autoStartCheckBox.setChecked(preConfig.isAutoBootEnabled());
		showInTitleCheckBox.setChecked(preConfig.isNotificationEnabled());
		floatCheckBox.setChecked(preConfig.isMemoryFloatWindowEnabled());
		addressCheckBox.setChecked(preConfig.isPhoneLocalEnabled());
		listenPhoneCheckBox.setChecked(virusConfig.isMonitorEnabled());
		autoUpdateVirusCheckBox.setChecked(virusConfig.isDbAutoUpdateEnabled());
		autoWindKillCheckBox.setChecked(virusConfig.isAutoCloudScanEnabled());		
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}
}
