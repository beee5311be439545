/*
 * Start screen for virus scanning. The quick and full buttons start SpeedScanActivity with
 * modeFlag 1 or 2 and store the current timestamp in the ScanVirusSetting preferences. onResume
 * reads that time back to show how long ago the last scan was. Other buttons open ScanLogActivity
 * or send a library update request through CloudService, showing progress dialog 1 while it runs.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import renrotec.CacheFiles;
import renrotec.CloudService;
import renrotec.UsageStats;
import renrotec.VirusDatabase;

import org.json.JSONException;

public class ScanMainActivity extends Activity implements OnClickListener {
	private TextView lastScanHourText;
	private TitleBar titleBar;
	private Button fastAntivirusButton;
	private LinearLayout logButton;
	private LinearLayout libButton;
	private SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private ProgressDialog progressDialog;
	private SharedPreferences prefs;
	
	OnClickListener leftListener = new FinishClickListener(this);
	OnClickListener rightListener = new SettingsClickListener(
			this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fast_antivirus:	
			UsageStats.getInstance(this).record501();	
			Intent intent = new Intent(this, SpeedScanActivity.class);
			intent.putExtra("modeFlag", 1);
			startActivity(intent);
			saveLastScanTime();
			break;
		case R.id.btn_all_antivirus: // 全盘扫描：已安装软件和存储卡上的安装包
			startActivity(new Intent(this, SpeedScanActivity.class).putExtra("modeFlag", 2));
			saveLastScanTime();
			break;
		case R.id.log_bt:
			UsageStats.getInstance(this).record503();
			startActivity(new Intent(this,ScanLogActivity.class));
			break;
		case R.id.lib_bt:
			updateVirusLibrary();
			break;			
		}

	}
	
	/**
	 * Returns the scantitle text when no scan time is stored. Otherwise it splits the time between
	 * the two timestamps into days, hours, minutes and seconds and reports only the largest
	 * non-zero unit. For example, 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, so the
	 * day string with 1 is used. A gap under one second, a negative gap or a parse failure returns
	 * null.
	 */
	private String formatLastScanTime(String currentTime){
		String ret = null;			
		try {
			SimpleDateFormat f= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String lastScanTime = prefs.getString("LastScanVirusTime",
					"");
			if (lastScanTime.equals(""))
				ret= this.getString(R.string.scantitle);
			else {
				Date d1 = f.parse(currentTime);
		        Date d2 = f.parse(lastScanTime);
		        long diff = d1.getTime() - d2.getTime();//差值单位为毫秒
		        long days = diff / (1000 * 60 * 60 * 24);
		        long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
		        long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
		        long seconds = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/(1000);
		        if (days > 0) {	
		        	ret= this.getString(R.string.virus_day_last, days);
		        }else if(hours>0){
		        	ret= this.getString(R.string.virus_hour_last, hours);
		        }else if(minutes>0){
		        	ret= this.getString(R.string.virus_minute_last, minutes);
		        }else if(seconds>0){
		        	ret= this.getString(R.string.virus_second_last, seconds);
		        }
		        else
		        	ret = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}		
		return ret;
	}
	
	/**
	 * Writes to the same ScanVirusSetting file that onCreate opens as prefs. commit writes
	 * synchronously, so onResume sees the new time when the user returns.
	 */
	private void saveLastScanTime() {
		SharedPreferences sp = getSharedPreferences(
				"ScanVirusSetting",
				Context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putString("LastScanVirusTime",CacheFiles.currentTimestamp());
		editor.commit();
	}
	
	/**
	 * 更新病毒库
	 */
	public void updateVirusLibrary(){
		// Without a network, only a toast is shown. Otherwise dialog 1 is shown before the request
		// is sent, and VirusDbUpdateCallback gets the reply. JSON and package-name errors are only
		// printed.
		if(CloudService.isNetworkAvailable(this)){
		    showDialog(1);
			try {
				CloudService.getInstance(this).sendEvent(this,
						ConfigManager.createVirusConfiguration(this).buildRequest(),
						new VirusDbUpdateCallback(this));
			} catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}else {
			Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_child_scan_main);
		lastScanHourText = (TextView) this.findViewById(R.id.Virus_Scan_Time_Hour);
		titleBar =(TitleBar) this.findViewById(R.id.tb);
		
		fastAntivirusButton = (Button) findViewById(R.id.btn_fast_antivirus);
		fastAntivirusButton.setOnClickListener(this);
		findViewById(R.id.btn_all_antivirus).setOnClickListener(this);
		logButton = (LinearLayout) findViewById(R.id.log_bt);
		logButton.setOnClickListener(this);
		libButton = (LinearLayout) findViewById(R.id.lib_bt);
		libButton.setOnClickListener(this);
		
		prefs = getSharedPreferences("ScanVirusSetting", Context.MODE_PRIVATE);
		
		titleBar.setLeftButtonShow(leftListener);
		titleBar.setRightButtonShow(this.getString(R.string.Settings), rightListener);
		VirusDatabase virusDatabase = new VirusDatabase(this);
		int virusStatus =virusDatabase.queryVirusStatus("28B1EA04B1C05E83E7B71667774F1435");
		Log.d("jdoe", virusStatus+"");
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		lastScanHourText.setText(formatLastScanTime(CacheFiles.currentTimestamp()));
	}
	
	/**
	 * Ids 1 and 2 build the same non-cancelable progress dialog with different messages; any other
	 * id falls back to the default. Both assign progressDialog, so the field holds the most
	 * recently created one, and showDialog reuses a dialog once it has been created for an id.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
	    switch (id) {
	    case 1:	    	
	    	progressDialog = new ProgressDialog(this);
	    	progressDialog.setMessage(getResources().getString(R.string.submit_loading));
	    	progressDialog.setCancelable(false);
	    	progressDialog.setCanceledOnTouchOutside(false);
	    	dialog = progressDialog;
	    	break;

	      case 2:
	    	  progressDialog = new ProgressDialog(this);
	    	  progressDialog.setMessage(getResources().getString(R.string.updateing));
	    	  progressDialog.setCancelable(false);
	    	  progressDialog.setCanceledOnTouchOutside(false);
	    	  dialog = progressDialog;
	    	  break;

	      default:
	        dialog = super.onCreateDialog(id);
	    }
	    return dialog;
	  }	
}
