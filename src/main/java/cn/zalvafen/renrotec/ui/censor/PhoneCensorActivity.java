/*
 * Runs the phone check screen. onCreate binds the views and two list adapters, then starts the
 * virus scan and the process and cache loaders, which report back through the listener callbacks
 * here. Each problem found becomes an item, added on the UI thread either to censorItems (still to
 * optimize) or through the safe-item path. computeGrade turns censorItems' flags into a score
 * counted down from 100. Repairs and results from optimization screens add points back and update
 * labels and counters. updateListHeight resizes the list and shows the finished state once the
 * score is 100 after the scan ends.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.TitleBar;

import com.generic.ui.widgets.StorageTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import renrotec.InstallApkDao;
import renrotec.AppInfo2;
import renrotec.PlainAppInfo;
import renrotec.IntentAppInfo;
import renrotec.VirusItemListener;
import renrotec.VirusScanPresenter;
import renrotec.ProcessListLoadListener;
import renrotec.ProcessLoadListener;
import renrotec.ProcessItem;
import renrotec.CacheManagerFacade;
import renrotec.OptimizeParameters;
import renrotec.TrafficPreferences;
import renrotec.SafetyListAdapter;
import renrotec.SafetyListAdapter2;

/**
 * 体检功能
 */
public class PhoneCensorActivity extends Activity implements View.OnClickListener,
		VirusItemListener, ProcessListLoadListener, ProcessLoadListener {

	Button optimizationDoneButton; // 优化完毕按钮

	TextView titleText; // 标题状态文本
	TextView infoText;CacheManagerFacade cacheManager;

	ArrayList<ProcessItem> runningItems;
	private ArrayList<ProcessItem> cacheItems;
	ArrayList<ProcessItem> scanItems;

	/**
	 * Incremented by each finished process or cache load, and once in onCreate when rootState is
	 * not 0; startWorkerIfDue reads it.
	 */
	private int loadCount;

	private TitleBar titleBar; // 标题栏

	// 可以进行优化的条目
	ListView optimizeList;
	// 优化按钮
	Button optimizeButton;
	private String statusTitle;
	private String actionLabel;
	private AppInfo2 currentItem;
	// 返回按钮
	Button backButton;

	// 进度环容器
	ImageView storageRing;
	// 加速优化标志
	boolean speedOptimized = false;
	// 缓存优化标志
	boolean cacheOptimized = false;
	// 可优化项优化标志
	boolean memoryOptimized = false;
	// 扫描完成标志
	boolean scanFinished = false;
	//刷新列表
	int pendingRefresh;
	
	
	/**
	 * True only when the text exactly equals one of three action labels; any other label, such as
	 * the normal label, gives false.
	 */
	boolean isActionLabel(String actionText) {
		String ignoreBackgroundText = getString(R.string.censor_setting_closed);
		String optimizeText = getString(R.string.censor_optimization);
		String cacheText = getString(R.string.censor_clear);
		if (ignoreBackgroundText.equals(actionText)
				|| optimizeText.equals(actionText)
				|| cacheText.equals(actionText)) {
			return true;
		}
		return false;
	}

	/**
	 * 安全管理列表
	 */
	LinearLayoutForListView safetyList;

	// 安全优化列表适配器
	SafetyListAdapter optimizeAdapter;
	// 安全优化item集合
	ArrayList<AppInfo2> censorItems;
	// 等待优化item集合
	ArrayList<AppInfo2> safeItems;

	// 等待优化列表适配器
	SafetyListAdapter2 safetyAdapter;

	/**
	 * 负责检测方法存实现的类
	 */
	VirusScanPresenter censorLoader;
	// 病毒安装包个数
	int virusCount;
	// 已经修复病毒的个数
	int repairedCount;

	StorageTable storageTable;
	
	// 修复项
	AppInfo2 repairItem;
	// 扫盘结果总个数
	int totalCount;

	private InstallAPKEntry currentEntry;
	// 后台运行程序的个数
	int runningAppCount;
	

	PandoraConfig pandoraConfig;

	TrafficPreferences trafficPreferences;

	private SharedPreferences gradePrefs;
	// 分数编辑
	SharedPreferences.Editor gradeEditor;

	VirusConfig virusConfig;

	// 开启的优化项的个数
	int optimizedCount;
	// 分数
	int score;

	

	/**
	 * 当一项优化完成，改变这项优化的状态为已优化。
	 * 
	 * @param packageName
	 */
	void markOpened(String packageName) {
		// Matches on packageName, which for items built here holds the status title. Every match,
		// duplicates included, raises optimizedCount once and relabels that item as opened.
		for (AppInfo2 e : censorItems) {
			if (e.packageName.equals(packageName)) {
				optimizedCount++;
				e.label = getString(R.string.opened);
			}
		}
	}

	/**
	 * 动态获取listview的高度
	 */
	final void updateListHeight() {
		// Notifies first so that getCount and getView below reflect censorItems as it is now.
		optimizeAdapter.notifyDataSetChanged();
		int totalHeight = 0;
		for (int i = 0, len = optimizeAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = optimizeAdapter.getView(i, null, optimizeList);
			// measure(0, 0) passes two unspecified measure specs, so each row reports its
			// unconstrained natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = optimizeList.getLayoutParams();
		// The height is all rows, plus one divider between each pair of rows, plus 15 pixels of
		// slack. For example, 3 rows of 60 with a divider of 2 give 180 + 4 + 15 = 199. With no
		// rows, the divider term goes negative.
		params.height = totalHeight
				+ (optimizeList.getDividerHeight() * (optimizeAdapter.getCount() - 1))+15;// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		
		optimizeList.setLayoutParams(params);
		// The finished state appears only once the score is back to 100 and onReady has set
		// scanFinished. pendingFinish chooses between showing it through a one-second message 0
		// and showing it at once.
		if(score == 100&&scanFinished){
			Log.e("jdoe", pendingFinish+"");
			if(pendingFinish){
				Message m = Message.obtain();
				m.what = 0;
				messageHandler.sendMessageDelayed(m, 1000);
			}else{
				titleText.setText(R.string.censor_over_well);
				storageRing.clearAnimation();
				storageTable.setPercent(score);
				infoText.setText(R.string.censor_time);
				optimizeButton.setVisibility(View.GONE);
				optimizationDoneButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 每累计三次加载完成，启动一次后台任务
	 */
	private void startWorkerIfDue() {
		// Fires at loadCount 3, 6 and later multiples of 3, never at zero.
		if (loadCount % 3 == 0 && loadCount != 0) {
			new Thread(new NotifyRunnable(this)).start();
		}
	}

	/**
	 * Builds a plain item whose packageName holds the status title text, which markOpened and
	 * onActivityResult match against later; the item is also stored in currentItem.
	 */
	public AppInfo2 createItem(String statusTitle, String actionLabel,
			final int flag) {
		currentItem = new PlainAppInfo();
		currentItem.packageName = statusTitle;
		currentItem.label = actionLabel;
		currentItem.flag = flag;
		return currentItem;
	}

	/**
	 * Like createItem, but builds an intent item carrying a launch intent and launch flags; unlike
	 * createItem, it leaves currentItem untouched.
	 */
	public AppInfo2 createIntentItem(String statusTitle, String actionLabel,
			final Intent i, int launchFlags,final int flag) {
		IntentAppInfo item = new IntentAppInfo();
		item.packageName = statusTitle;
		item.label = actionLabel;
		item.launchIntent = i;
		item.flag = flag;
		item.launchFlags = launchFlags;
		return item;
	}

	/**
	 * 检测完成后的回调
	 */
	@Override
	public void onReady() {
		// Records the scan time and clears the first-run flag in the censor preferences, with one
		// commit each, then fixes totalCount at the number of items still to optimize.
		SharedPreferences share = getSharedPreferences("censor", MODE_PRIVATE);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		share.edit().putString("lastUpdate", sdf.format(new Date())).commit();
		share.edit().putBoolean("isFirstCensor", false).commit();
		totalCount = censorItems.size();
		runOnUiThread(new ShowOverResultRunnable(this));
		scanFinished = true;
	}
	
		

	@Override
	public void onEntry(int progress, InstallAPKEntry entry) {
		// Hands each scanned entry to a runnable on the UI thread.
		runOnUiThread(new AddScannedEntryRunnable(this, entry));
	}

	ArrayList<InstallAPKEntry> installedEntries;
	private ArrayList<InstallAPKEntry> pendingEntries;

	/**
	 * For each entry, opens the system uninstall screen when the package is still installed. When
	 * the package is already gone, it drops the entry from the stored list and counts it as
	 * repaired at once, with label and score steps like those in PackageUpdateReceiver.
	 */
	public void uninstallEntries(ArrayList<InstallAPKEntry> entries) {
		for (InstallAPKEntry installAPKEntry : entries) {
			currentEntry = installAPKEntry;
			try {
				// Serves only as an installed check: getPackageInfo throws NameNotFoundException
				// when the package is absent.
				packageManager.getPackageInfo(installAPKEntry.packageName,
						PackageManager.GET_SIGNATURES);
				Uri packageURI = Uri.parse("package:"
						+ installAPKEntry.packageName);
				startActivity(new Intent(Intent.ACTION_DELETE, packageURI));
			} catch (PackageManager.NameNotFoundException e) {
				Log.d("rroe", "aaa");
				InstallApkDao.getInstance(PhoneCensorActivity.this)
						.deleteApp(installAPKEntry.packageName);
				installedEntries = virusScanner.loadEntries(packageNames);
				StringBuffer sb = new StringBuffer();
				for (InstallAPKEntry entry : installedEntries) {
					sb.append(entry.label + " ");
				}
				for (AppInfo2 item : this.censorItems) {
					if (item.flag == 7) {
						item.label = sb.toString();
					}
				}
				repairedCount++;
				// Once every virus counted by virusCount is handled, the 42 points from
				// computeGrade's flag 7 deduction come back.
				if (repairedCount == virusCount) {
					repairItem.label = getString(R.string.censor_repair);
					score += 42;
					gradeEditor.putInt("grade", score);
					gradeEditor.commit();
					optimizeText
							.setText(getString(R.string.censor_optimization_num,
									censorItems.size()));
					storageTable.setPercent(score);
					updateListHeight();
				}
			}
		}

	}

	@Override
	public void onScanStart() {

	}

	@Override
	public void onLoadProgress(ProcessItem progress) {
	}

	@Override
	public void onLoadComplete(ArrayList<ProcessItem> list,
			OptimizeParameters parameters) {
		// computeGrade uses checkedCount to decide whether a flag 4 item costs a point.
		checkedCount = parameters.checkCounts;
		runningItems = list;
		loadCount++;
		runningAppCount = runningItems.size();
		String formattedSize = Formatter.formatFileSize(
				getApplicationContext(), parameters.size);
		statusTitle = getString(R.string.censor_backsoftware_runing,
				runningAppCount, formattedSize);
		actionLabel = getString(R.string.censor_clear);
		// With no running apps, a flag 4 item labeled normal goes to the safe path. Otherwise a
		// flag 4 intent item with launch flags 2 goes to the list to optimize.
		if (runningAppCount <= 0) {
			currentItem = createItem(getString(R.string.censor_backsoftware),
					getString(R.string.normal), 4);
			addEnabledItem(currentItem);
		} else {
			Intent i = new Intent();

			currentItem = createIntentItem(statusTitle, actionLabel, i,
					2, 4);

			addDisabledItem(currentItem);
		}
		startWorkerIfDue();
	}

	private int checkedCount;
	private Handler messageHandler = new Handler(new CensorMessageHandler(
			PhoneCensorActivity.this));

	// 拿到缓存检测的结果
	@Override
	public void onListLoaded(ArrayList<ProcessItem> list,
			OptimizeParameters parameters) {
		// Cache results use flag 5, which computeGrade charges 7 points; a zero or negative size
		// files the item as safe.
		scanItems = list;
		loadCount++;
		long size = parameters.size;
		String sizes = Formatter.formatFileSize(getApplicationContext(),
				parameters.size);
		if (size <= 0) {
			statusTitle = getString(R.string.censor_cachesoftware);
			actionLabel = getString(R.string.normal);
			currentItem = createItem(statusTitle, actionLabel, 5);
			addEnabledItem(currentItem);
		} else {
			Intent i = new Intent();
			// The title is the cache label followed by the formatted size; onActivityResult later
			// finds the item by that label.
			statusTitle = getString(R.string.censor_cachesoftware_name) + sizes;
			actionLabel = getString(R.string.censor_clear);
			currentItem = createIntentItem(statusTitle, actionLabel, i,
					2, 5);
			addDisabledItem(currentItem);
		}

		startWorkerIfDue();
	}

	@Override
	public void onLoading() {

	}

	// 扫盘结束
	@Override
	public void onEnd() {
		infoText.setText(R.string.now_back);
	}
	
	/**
	 * Read by updateListHeight: when true, the finished state is delayed by a one-second message
	 * 0.
	 */
	boolean pendingFinish;

	@Override
	public void addEnabledItem(AppInfo2 item) {
		// Posts the item to the UI thread through AddSafeItemRunnable; the load callbacks use this
		// path for results with nothing to fix.
		runOnUiThread(new AddSafeItemRunnable(this, item));
	}
	
	private int rootState;

	@Override
	public void addDisabledItem(AppInfo2 item) {
		// Posts to AddItemRunnable, which adds the item to censorItems and refreshes the list and
		// the count.
		runOnUiThread(new AddItemRunnable(this, item));
	}

	/**
	 * Recomputes the score from 100 by subtracting a fixed cost for each censorItems flag, then
	 * shows and saves it. For example, one flag 5 item and one flag 7 item give 100 - 7 - 42 = 51.
	 * Flags outside 1 to 9 cost nothing.
	 */
	final void computeGrade() {
		score = 100;
		for (AppInfo2 appInfo2 : censorItems) {
			switch (appInfo2.flag) {
			case 1:
				score -= 3;
				break;
			case 2:
				score -= 3;
				break;
			case 3:
				score -= 3;
				break;
			case 4:
				// Flag 4 costs a point only when the last process load reported checked items.
				if (checkedCount > 0) {
					score -= 1;
				}
				break;
			case 5:
				score -= 7;
				break;
			case 6:
				score -= 3;
				break;
			case 7:
				score -= 42;
				break;
			case 8:
				score -= 25;
				storageTable.setPercent(score);
				break;
			case 9:
				score -= 2;
				break;
			}
		}
		storageTable.setPercent(score);
		gradeEditor.putInt("grade", score);
		gradeEditor.commit();

	}

	@Override
	public void onLoadStart() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 10, 20 and 30 each refund one deduction (1, 7 and 3 points) when the
		// returned result text equals the success string. Each success also raises optimizedCount
		// and lowers totalCount, so updateStatusText can tell when every item is done.
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 10:
			String speedText = data.getStringExtra("result");
			if (speedText != null
					&& !"".equals(speedText)
					&& getString(R.string.optimize_speed_success).equals(
							speedText)) {
				score++;
				optimizedCount++;
				totalCount--;
				updateStatusText();
				storageTable.setPercent(score);
				speedOptimized = true;
				for (AppInfo2 item : this.censorItems) {
					String packageName = item.packageName;
					if (packageName != null
							&& packageName
									.contains(getString(R.string.censor_runing))) {
						item.label = getString(R.string.censor_back_clear);
					}
				}

			}
			// Runs whether or not the result succeeded, refreshing the list and possibly showing
			// the finished state.
			updateListHeight();
			break;
		case 20:
			String cacheText = data.getStringExtra("result");
			if (cacheText != null
					&& !"".equals(cacheText)
					&& getString(R.string.optimize_speed_success).equals(
							cacheText)) {
				score += 7;
				optimizedCount++;
				totalCount--;
				updateStatusText();
				storageTable.setPercent(score);
				cacheOptimized = true;
				for (AppInfo2 item : this.censorItems) {
					String e = item.packageName;
					if (e != null
							&& e.contains(getString(R.string.censor_cachesoftware_name))) {
						item.label = getString(R.string.censor_back_clear);
					}

				}
			}
			updateListHeight();
			break;
		case 30:
			String memoryText = data.getStringExtra("result");
			if (memoryText != null
					&& !"".equals(memoryText)
					&& getString(R.string.optimize_speed_success).equals(
							memoryText)) {
				score += 3;
				optimizedCount++;
				totalCount--;
				updateStatusText();
				storageTable.setPercent(score);
				memoryOptimized = true;
				for (AppInfo2 item : this.censorItems) {
					String e = item.packageName;
					if (e != null
							&& e.contains(getString(R.string.censor_can_optimized_num))) {
						item.label = getString(R.string.censor_optimization_over);
					}
				}

			}
			updateListHeight();
			break;
		default:
			break;
		}

	}

	/**
	 * 更新标题状态
	 */
	final void updateStatusText() {
		if (!infoText.getText().toString()
				.contains(getString(R.string.censor_time)))
			infoText.setText(getString(R.string.censor_context_prompt,
					totalCount));
		// When every optimization is done, the finished text appears only if there were no viruses
		// or all are repaired; otherwise a virus prompt appears.
		if (totalCount == optimizedCount) {
			if (virusCount == 0 || virusCount == repairedCount) {
				infoText.setText(R.string.censor_over_content);
			} else {
				titleText.setText(R.string.censor_find_virus);
				infoText.setText(R.string.censor_do_clear);
			}

		}
	}

	// 返回按钮
	View.OnClickListener backListener = new FinishClickListener(PhoneCensorActivity.this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_check_back:
			finish();
			break;
		case R.id.optimization_done:
			// Returns the final score to the caller under the extra "score", with result code 200.
			setResult(200,
					getIntent().putExtra("score", score));
			finish();
			break;

		default:
			break;
		}
	}

	BroadcastReceiver packageUpdateReceiver = new PackageUpdateReceiver(PhoneCensorActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SecurityApplication.dayNumber = 0;
		installedEntries = new ArrayList<InstallAPKEntry>();
		pendingEntries = new ArrayList<InstallAPKEntry>();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.zalvafen.renrotec.PACKAGE_UPDATE");
		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// activity.
		registerReceiver(packageUpdateReceiver, filter);
		// 配置
		pandoraConfig = ConfigManager
				.createPandoraConfiguration(PhoneCensorActivity.this);
		trafficPreferences = TrafficPreferences.getInstance();

		setContentView(R.layout.te_phone_censor_main);

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(linearInterpolator);
		// 获取病毒库的配置
		virusConfig = ConfigManager
				.createVirusConfiguration(PhoneCensorActivity.this);
		packageNames = new ArrayList<String>();

		virusConfig = ConfigManager
				.createVirusConfiguration(PhoneCensorActivity.this);

		rootState = getSharedPreferences("hasRoot", MODE_PRIVATE).getInt("hasRoot", 2);

		gradePrefs = getSharedPreferences("grade", MODE_PRIVATE);
		gradeEditor = gradePrefs.edit();
		// Starts from the last saved grade, or 100 on first run, until computeGrade recomputes it.
		score = gradePrefs.getInt("grade", 100);

		// 优化
		runningItems = new ArrayList<ProcessItem>();
		cacheItems = new ArrayList<ProcessItem>();
		scanItems = new ArrayList<ProcessItem>();
		optimizeList = (ListView) findViewById(R.id.optimizeLv);
		safetyList = (LinearLayoutForListView) findViewById(R.id.safetyLv);
		optimizeButton = (Button) findViewById(R.id.do_optimization);
		packageManager = getPackageManager();
		virusScanner = new VirusManager(this);
		optimizeButton.setOnClickListener(new OptimizeClickListener(PhoneCensorActivity.this));
		optimizeList.setOnItemClickListener(new ItemClickListener(PhoneCensorActivity.this));

		cacheManager = CacheManagerFacade
				.getInstance(PhoneCensorActivity.this);


		storageRing = (ImageView) findViewById(R.id.iv_stroage_ring);
		backButton = (Button) findViewById(R.id.no_check_back);
		titleText = (TextView) findViewById(R.id.check_info_title_text);
		infoText = (TextView) findViewById(R.id.check_info_text);
		optimizeText = (TextView) findViewById(R.id.optimizeTv);
		safetyText = (TextView) findViewById(R.id.safetyTv);
		backButton.setOnClickListener(this);
		optimizationDoneButton = (Button) findViewById(R.id.optimization_done);
		optimizationDoneButton.setOnClickListener(this);

		censorItems = new ArrayList<AppInfo2>();
		safeItems = new ArrayList<AppInfo2>();

		optimizeAdapter = new SafetyListAdapter(this, censorItems);
		optimizeList.setAdapter(optimizeAdapter);

		safetyAdapter = new SafetyListAdapter2(this, safeItems);
		safetyList.setAdapter(safetyAdapter);

		// 安全检测方法的实现
		censorLoader = new VirusScanPresenter(getApplicationContext(), this);
		// 拿到扫盘的结果
		censorLoader.loadVirusItems(this);
		
		// Counts one load up front when rootState is not 0, so the process and cache callbacks
		// alone bring loadCount to 3.
		if (rootState != 0) {
			loadCount++;
		}
		cacheManager.loadProcesses(this);
		messageHandler.sendEmptyMessageDelayed(4, 3000);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(backListener);

		storageTable = (StorageTable) findViewById(R.id.score_view);
		storageTable.setPercent(score);
		storageRing.setVisibility(View.VISIBLE);
		storageRing.startAnimation(rotateAnimation);
	}

	Animation rotateAnimation;

	/**
	 * 销毁的时候卸载广播
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(packageUpdateReceiver);
	}

	ArrayList<String> packageNames;

	// 病毒管理器
	VirusManager virusScanner;

	private PackageManager packageManager;
	TextView optimizeText;
	TextView safetyText;

	@Override
	protected void onResume() {
		// On return, when a refresh is pending and viruses remain, this refreshes the status and
		// the list, shows the count as one less than the list size, and resets pendingRefresh and
		// optimizedCount.
		if(pendingRefresh!=0&&repairedCount!=virusCount){
			updateStatusText();
			updateListHeight();
			this.optimizeText.setText(getString(R.string.censor_optimization_num,
					censorItems.size() - 1));
			pendingRefresh = 0;
			optimizedCount = 0;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the current score on every pause, in addition to the commits made at each score
		// change.
		gradePrefs.edit().putInt("grade", score).commit();
	}
	
}
