/*
 * Settings screen for virus scanning with three checkbox rows: real-time monitoring, automatic
 * database update and automatic cloud scan. onCreate reads the virus configuration, routes each
 * row and the title bar back button to onClick, and sets each box from its stored value. A row
 * click flips its box and writes the new state straight to the configuration. Leaving by the back
 * button or the back key calls resumeScan on a VirusManager this screen creates for itself.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.CheckBoxPreference;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;

/**
 * 扫描设置★木马病毒扫描设置界面★
 */
public class ScanSettingActivity extends Activity implements View.OnClickListener
{
	/**
	 * Loaded at the start of onCreate, before any view is bound, and written on every checkbox
	 * click.
	 */
	VirusConfig virusConfig = null;
	
	private CheckBoxPreference helpPhoneCheck;

	private CheckBoxPreference updateVirusCheck;

	private CheckBoxPreference cloudKillCheck;

	/**
	 * Built with only this context, and used only to call resumeScan on exit.
	 */
	private VirusManager scanner;

	/**
	 * Holds whichever progress dialog onCreateDialog built last.
	 */
	private ProgressDialog progressDialog;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 时间显示格式

	private TitleBar titleBar;

	/**
	 * Each box is toggled before its flag is saved, so the stored value always matches the box: a
	 * box shown unchecked becomes checked and true is saved.
	 */
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.help_phone:
			helpPhoneCheck.toggle();
			virusConfig.setMonitorEnabled(helpPhoneCheck.isChecked());
			break;
		case R.id.update_virus:
			updateVirusCheck.toggle();
			virusConfig.setDbAutoUpdateEnabled(updateVirusCheck.isChecked());
			break;
		case R.id.cloud_kill:
			cloudKillCheck.toggle();
			virusConfig.setAutoCloudScanEnabled(cloudKillCheck.isChecked());
			break;
		case R.id.tb_leftbtn:
			// 取消暂停
			scanner.resumeScan();
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		//读取病毒扫描配置文件
		virusConfig = ConfigManager.createVirusConfiguration(this); 
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_virus_setting);
		scanner = new VirusManager(this);
		helpPhoneCheck = (CheckBoxPreference) this.findViewById(R.id.help_phone);
		updateVirusCheck = (CheckBoxPreference) this.findViewById(R.id.update_virus);
		cloudKillCheck = (CheckBoxPreference) this.findViewById(R.id.cloud_kill);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(this);
		helpPhoneCheck.setOnClickListener(this);
		cloudKillCheck.setOnClickListener(this);
		updateVirusCheck.setOnClickListener(this);

		cloudKillCheck.setChecked(virusConfig.isAutoCloudScanEnabled());
		helpPhoneCheck.setChecked(virusConfig.isMonitorEnabled());
		updateVirusCheck.setChecked(virusConfig.isDbAutoUpdateEnabled());
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Id 1 gives a non-cancelable progress dialog with the submitting text and id 2 one with
		// the updating text; any other id goes to the default.
		switch (id)
		{
		case 1:
			progressDialog = new ProgressDialog(ScanSettingActivity.this);
			progressDialog.setMessage(getResources().getString(R.string.submit_loading));
			progressDialog.setCancelable(false);
			return progressDialog;
		case 2:
			progressDialog = new ProgressDialog(ScanSettingActivity.this);
			progressDialog.setMessage(getResources().getString(R.string.updateing));
			progressDialog.setCancelable(false);
			return progressDialog;
		}
		return super.onCreateDialog(id);
	}

	// 用户按下触屏、快捷键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK: // 取消暂停
			// Only the first press resumes the scan, and auto-repeat events are skipped; the key
			// then still reaches super, so the usual back behaviour closes the screen.
			if (event.getRepeatCount() == 0)
			{
				scanner.resumeScan();
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
