/*
 * Runs the virus scan screen. onCreate builds the lists and views, picks the storage volumes and
 * starts a background thread that drives a VirusManager, which reports back through the
 * ScanCallback methods. Those callbacks sort entries into white, normal, pseudo and virus lists
 * and post every view change through small Runnable classes via runOnUiThread. When the scan
 * completes, the lists, MD5s, count and elapsed seconds go to ScanFinishedActivity and this screen
 * closes. Cancel, back and onDestroy cancel the scan; cancel and back also log it, and onDestroy
 * nulls the lists so late callbacks end in their catches.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.ScanCallback;
import cn.zalvafen.renrotec.module.virus.ScanRecord;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.TitleBar;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import renrotec.ActivityStack;
import renrotec.CloudService;
import renrotec.VirusScanAdapter;

/**
 * 病毒扫描界面
 */
public class SpeedScanActivity extends Activity implements ScanCallback
{
	private TitleBar titleBar;

	private Button cancelButton;

	/**
	 * This field and the other package-private fields below are left open so the listener and
	 * Runnable classes of this package can reach them.
	 */
	ProgressBar progressBar;

	ListView resultList;

	/**
	 * The entries shown in the list. Only the add-entry runnables append to it, on the UI thread,
	 * and each entry at most once.
	 */
	ArrayList<InstallAPKEntry> resultEntries;

	private ArrayList<String> md5List; // 扫描文件MD5存储表

	private ArrayList<InstallAPKEntry> allEntries; // 扫描的所有文件

	private int entryCount; // 扫描文件数

	VirusManager scanner;

	VirusScanAdapter resultAdapter;

	/**
	 * Entries of state 2 from onEntryFound; emptied together with the white list in onScanStarted.
	 */
	private ArrayList<InstallAPKEntry> pseudoEntries;

	private ArrayList<InstallAPKEntry> whiteEntries; // 白名单文件存储表

	private ArrayList<InstallAPKEntry> virusEntries; // 病毒文件存储表

	/**
	 * Entries of state 1 from onEntryFound and every non-virus entry from onEntryUpdated.
	 */
	private ArrayList<InstallAPKEntry> normalEntries;

	private TranslateAnimation scanAnimation;// 扫描动画

	public ImageView scanIcon; // 扫描图标

	public ImageView scanLine; // 扫描线图标

	TextView scanText; // 扫描文件时的提示信息

	boolean cancelDialogShowing = false;

	Thread scanThread; // 扫描线程

	int scanMode; // 扫描模式：快速/完全

	/**
	 * Static, so every instance shares it; set in onScanStarted and zeroed after a completed scan.
	 */
	private static long scanStartTime;

	public long endTime;

	public String takesTime;

	/**
	 * Cleared by onCancelled. While it is false, onEntriesLoaded and onScanComplete do nothing, so
	 * a cancelled scan opens no result screen.
	 */
	private Boolean scanning = true;

	private static boolean isScanning;

	/**
	 * Set by NetErrorDialogRunnable and cleared in onResume after one scan update.
	 */
	Boolean needsNetworkRetry = false;
	/**
	 * Set by CloudScanRunnable and passed to every cancelScan call.
	 */
	boolean cloudMode = false;

	/**
	 * Starts as ten empty slots. On newer levels onCreate replaces the whole array with the one
	 * from getVolumePaths, so its length then follows the device's volumes.
	 */
	String[] storagePaths = new String[10];

	/**
	 * 初始化动画设置
	 */
	private void initAnimation()
	{
		float density = getResources().getDisplayMetrics().density; // 获得当前设备屏幕密度
		// The line moves on the Y axis from offset to minus offset, four times the dimension in
		// all: a dimension of 30 px gives an offset of 60 and a travel from 60 to -60, which is
		// 120 px.
		float offset = getResources().getDimension(R.dimen.animation) * 2; // 计算扫描线的偏移量
		scanAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				offset, Animation.ABSOLUTE, -offset); // 创建由偏移量要求的扫描动画
		scanAnimation.setDuration(800); // 设置动画转换时间
		TranslateAnimation downAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, -offset, Animation.ABSOLUTE, offset); // 创建回落动画
		downAnimation.setDuration(500);
		scanAnimation.setFillAfter(true); // 动画结束后不回落
		scanAnimation.setFillBefore(true);
		downAnimation.setFillAfter(true);
		// The animation loops until onScanComplete cancels it; onResume starts it on the scan
		// line.
		scanAnimation.setRepeatCount(Animation.INFINITE); // 让扫描线循环移动
	}

	/**
	 * Also called from onDestroy, and it only clears the scanning flag.
	 */
	public void onCancelled()
	{
		scanning = false;
	}

	public void onEntryFound(int index, InstallAPKEntry entry)
	{
		// State 0 goes to the white list, 1 to normal, 2 to pseudo and 3 to virus. Any other state
		// is only shown in the result list. The list and progress update is posted to the UI
		// thread. The lists are null after onDestroy; the catch drops a late entry.
		try
		{
			switch (entry.state)
			{
			case 0:
				whiteEntries.add(entry);
				break;
			case 1:
				normalEntries.add(entry);
				break;
			case 2:
				pseudoEntries.add(entry);
				break;
			case 3:
				virusEntries.add(entry);
				break;
			}
		}
		catch (NullPointerException e)
		{
		}

		// Posted even if the sorting above failed, because the runnable makes its own null and
		// duplicate checks.
		runOnUiThread(new AddEntryProgressRunnable(this, entry, index));
	}

	public void onEntryUpdated(InstallAPKEntry entry)
	{
		// A package file found on storage (state 3 virus, else 1) goes to the lists handed to
		// ScanFinishedActivity, like the apps in onEntryFound, which also drops a late one.
		try
		{
			if (entry.state == 3)
			{
				virusEntries.add(entry);
			}
			else
			{
				normalEntries.add(entry);
			}
		}
		catch (NullPointerException e)
		{
		}
		// Posted like the one in onEntryFound, but it carries no progress value.
		runOnUiThread(new AddEntryRunnable(this, entry));
	};

	/**
	 * 完成一个文件的查找
	 */
	public void onEntriesLoaded(ArrayList<InstallAPKEntry> entries, int count)
	{
		try
		{
			// Only while scanning: each entry's MD5 is appended, and allEntries takes the given
			// list object itself, so a later change to it by the caller shows up here.
			if (scanning)
			{
				for (InstallAPKEntry ie : entries)
				{
					md5List.add(ie.md5);
				}
				entryCount = count;
				allEntries = entries;
			}
		}
		catch (NullPointerException e)
		{
		}
	}

	/**
	 * 完成病毒扫描
	 */
	public void onScanComplete()
	{
		long time;
		if (scanning)
		{
			// Takes the activity's monitor, the same one ScanRunnable holds around startScan and
			// onScanStarted takes.
			synchronized (this)
			{
				scanAnimation.cancel();
				endTime = System.currentTimeMillis(); // 系统当前时间 - 扫描开始时间
				// Elapsed time becomes whole seconds, with values below 1000 ms raised to one
				// second first: 450 ms gives 1 and 12800 ms gives 12.
				time = endTime - scanStartTime;
				if (time < 1000)
				{
					time = 1000;
				}
				time = time / 1000;
				if (time > 10000)
				{
					time = 20;
				}
				takesTime = Long.toString(time); // 扫描所需时间
				Intent intent = new Intent(getApplicationContext(), ScanFinishedActivity.class);
				intent.putExtra("takesTime", takesTime);
				intent.putStringArrayListExtra("listMd5", md5List);
				intent.putExtra("entrycount", entryCount);
				// putParcelableArrayListExtra takes only Parcelable lists, so InstallAPKEntry has
				// to stay Parcelable for these calls to compile.
				intent.putParcelableArrayListExtra("pseudoNum", pseudoEntries);
				intent.putParcelableArrayListExtra("whiteNum", whiteEntries);
				intent.putParcelableArrayListExtra("virus_Num", virusEntries);
				intent.putParcelableArrayListExtra("normal_list", normalEntries);
				intent.putParcelableArrayListExtra("InstallAPKEntry", allEntries);
				intent.putExtra("modeflag", scanMode);
				startActivity(intent);
				endTime = 0L;
				// Zeroed because the field is static and outlives this instance.
				scanStartTime = 0L;
				finish();
			}
		}
	}

	/*
	 * 正常停止病毒扫描
	 */
	public void onScanStopped()
	{
		
	}

	/**
	 * 正常开始病毒查找
	 */
	public void onScanStarted()
	{
		synchronized (this)
		{
			// Only the pseudo and white lists are emptied here; virus and normal entries already
			// collected stay.
			pseudoEntries.clear();
			whiteEntries.clear();
			scanStartTime = System.currentTimeMillis();

			runOnUiThread(new ScanRemindRunnable(this));
		}
	}

	/**
	 * 云扫描开始
	 */
	public void onCloudScanStarted()
	{
		runOnUiThread(new CloudScanRunnable(this));
	}

	/**
	 * sd卡扫描
	 */
	public void onSdScanStarted()
	{
		runOnUiThread(new SdScanRunnable(this));
	}

	/**
	 * 弹出云扫描对话框
	 */
	public void onCloudDialogRequested()
	{
		runOnUiThread(new CloudDialogRunnable(this));
	}

	/**
	 * 网络错误处理
	 */
	public void onNetworkError()
	{
		runOnUiThread(new NetErrorDialogRunnable(this));
	}

	/**
	 * 显示病毒库初始化信息
	 */
	public void onInitializing()
	{
		runOnUiThread(new InitTextRunnable(this));
	}

	/**
	 * 保存扫描到病毒日志信息
	 */
	public void saveScanLog()
	{
		ScanRecord record = new ScanRecord();
		// Mode 1 gets the quick scan cancel text and any other mode the full scan one, the same
		// split onCreate uses for the title.
		if (scanMode == 1)
		{
			record.name = getString(R.string.cancel_virus);
		}
		else
		{
			record.name = getString(R.string.cancel_virus_all);
		}
		// The record's path field holds the cancel time, with three spaces between date and time.
		record.path = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date());
		scanner.saveRecord(record);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		cloudMode = false;
		setContentView(R.layout.te_child_scanning);
		allEntries = new ArrayList<InstallAPKEntry>();
		md5List = new ArrayList<String>();
		resultEntries = new ArrayList<InstallAPKEntry>();
		pseudoEntries = new ArrayList<InstallAPKEntry>();
		whiteEntries = new ArrayList<InstallAPKEntry>();
		virusEntries = new ArrayList<InstallAPKEntry>();
		normalEntries = new ArrayList<InstallAPKEntry>();

		Intent intent = getIntent();
		// A missing extra falls back to mode 1.
		scanMode = intent.getIntExtra("modeFlag", 1);
		progressBar = (ProgressBar) findViewById(R.id.virus_progress);
		cancelButton = (Button) findViewById(R.id.virus_cancel_button);
		cancelButton.setOnClickListener(new SpeedScanCancelListener(this));
		titleBar = (TitleBar) findViewById(R.id.tb);
		scanIcon = (ImageView) findViewById(R.id.scan_icon_iv_circle);
		scanLine = (ImageView) findViewById(R.id.scaning_virus_line);
		scanText = (TextView) findViewById(R.id.scaning_show_text);
		initAnimation();
		if (scanMode == 1)
		{
			titleBar.setTitle(getString(R.string.speedscan));
		}
		else
		{
			titleBar.setTitle(getString(R.string.scanall));
		}

		ActivityStack.getInstance().push(this);
		// backListener and settingsListener are field initializers, so they are already set when
		// onCreate runs.
		titleBar.setLeftButtonShow(backListener);
		titleBar.setRightButtonShow(getString(R.string.Settings), settingsListener);
		resultList = (ListView) findViewById(R.id.lv_list);
		resultAdapter = new VirusScanAdapter(this, resultEntries);
		resultList.setAdapter(resultAdapter);

		// SDK is a string and is parsed here. Level 10 and below use only the primary external
		// storage. Newer levels read every volume through getVolumePaths by reflection, and a
		// failure there falls back to the primary external storage.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

		if (sdkVersion <= Build.VERSION_CODES.GINGERBREAD_MR1)// 2.3及以下
		{
			storagePaths[0] = Environment.getExternalStorageDirectory().toString();
		}
		else
		// 3.0及以上
		{
			StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

			try
			{
				Method getPathList = storageManager.getClass().getMethod("getVolumePaths");

				storagePaths = (String[]) getPathList.invoke(storageManager);
			}
			catch (Exception e)
			{
				// Only slot 0 is filled here; the other nine stay null.
				storagePaths[0] = Environment.getExternalStorageDirectory().toString();
			}

		}

		// The scanner and thread are created last, once storagePaths is settled, because
		// ScanRunnable reads scanMode and storagePaths from the other thread.
		scanner = new VirusManager(this, this);
		scanThread = new Thread(new ScanRunnable(this));
		scanThread.start();
	}

	/**
	 * Created with this during construction; the listener constructors only store the reference,
	 * so no activity state is read yet.
	 */
	View.OnClickListener backListener = new CancelScanClickListener(this);

	View.OnClickListener settingsListener = new OpenSettingsClickListener(this);

	@Override
	protected void onDestroy()
	{
		// The scan is stopped as the back key stops it, and a result it still hands on is ignored.
		scanner.cancelScan(this, cloudMode);
		onCancelled();
		// Callbacks from the scan thread can still arrive after this point. The entry callbacks,
		// their runnables and onEntriesLoaded catch the NullPointerException these nulls cause.
		pseudoEntries = null;
		whiteEntries = null;
		virusEntries = null;
		resultAdapter = null;
		normalEntries = null;
		resultList = null;
		resultEntries = null;
		md5List = null;

		super.onDestroy();

		isScanning = false;
		progressBar.setProgress(0);
	}

	// 用户按下触屏、快捷键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK: // 用户点击了退出键,取消病毒扫描
			// Only the first press of a held key cancels and logs; repeats go to super only.
			if (event.getRepeatCount() == 0)
			{
				scanner.cancelScan(this, cloudMode);
				finish();
				saveScanLog();
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		scanLine.startAnimation(scanAnimation);
		// Both branches clear the flag, and the update gets the network state found right now,
		// true or false.
		if (needsNetworkRetry)
		{
			if (CloudService.isNetworkAvailable(this))
			{
				scanner.updateScan(this, true);
				needsNetworkRetry = false;
			}
			else
			{
				scanner.updateScan(this, false);
				needsNetworkRetry = false;
			}
		}
	}
}
