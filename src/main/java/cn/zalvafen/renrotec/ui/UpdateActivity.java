/*
 * Offers the update described by a PhoneEntry that arrives in the intent under "UPSAFT" and asks
 * whether to download it. onCreate first sets the download flag in GeneralConfig, and
 * CheckUpdateListener refuses new checks while that flag is set. It then builds a DialogFactoryUp
 * with the size, the version text and a change list. Download, cancel, dismiss and key events go
 * to separate listener classes, each built with this activity.
 */
package cn.zalvafen.renrotec.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.support.DialogFactoryUp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import renrotec.PhoneEntry;

public class UpdateActivity extends Activity
{

	private VirusConfig virusConfig;
	private DownloadManager downloadmanager;

	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	GeneralConfig preConfig;
	
	NotificationManager notificationManager;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 当前已下载病毒库版本号
		virusConfig = ConfigManager.createVirusConfiguration(this);
		// 创建Configuration
		preConfig = ConfigManager.createConfiguration(this);
		preConfig.setDownload(true);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// DownloadManager exists only above FROYO (API 8), so on older systems this field stays
		// null.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			// 下载管理器
			downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		}

		Intent intent = getIntent();
		
		
		
		Calendar cal = Calendar.getInstance();
		Date curdate = new Date(System.currentTimeMillis());
		cal.setTime(curdate);
		int day = cal.get(Calendar.DAY_OF_YEAR);
		
		
		PhoneEntry entry = (PhoneEntry) intent.getSerializableExtra("UPSAFT");

		

		
		final DialogFactoryUp updateDialog = new DialogFactoryUp(this);  
		
		updateDialog.setTitle(R.string.cmcc_warm_noti);
		// entry.date is parsed as a byte count and shown as a KB/MB size. A non-numeric value
		// makes parseLong throw NumberFormatException.
		updateDialog.setSizeTitle(getResources().getString(R.string.cmcc_down_size)+Formatter.formatFileSize(this, Long.parseLong(entry.date)));
		updateDialog.setButtonText(R.id.btn_left, getResources().getString(R.string.cmcc_down_now));
		updateDialog.setButtonText(R.id.btn_middle, getResources().getString(R.string.cmcc_down_cancel));
		
		
		updateDialog.setVersionTitle(entry.body);
		ListView dialogContentList = updateDialog.getListView();
		dialogContentList.setDivider(null);
		
		  // entry.recipients supplies the change-log lines, and UpdateLogAdapter shows one row per
		  // string.
		  List<String> contents = entry.recipients;
		  UpdateLogAdapter contentAdapter = new UpdateLogAdapter(this, contents); 
		  dialogContentList.setAdapter(contentAdapter);
		
		// The left button's listener gets the entry as well as the dialog, and the middle button's
		// listener gets only the dialog.
		updateDialog.setButtonOnClickListener(R.id.btn_left, new UpdateDownloadListener(this,updateDialog,entry));
		updateDialog.setButtonOnClickListener(R.id.btn_middle, new UpdateCancelDialogListener(this,updateDialog));
		
		updateDialog.setOnDismissListener(new UpdateDismissListener(this));
		updateDialog.setOnKeyListener(new UpdateKeyListener(this));
		updateDialog.show();

	}
}
