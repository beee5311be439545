/*
 * Main screen that pages between two function fragments, shows memory use and a score, and kills
 * listed processes when the optimize text is tapped. onCreate starts the guard service and gets
 * the device info, the config and the cache manager, then sets the layout. Next, initMemoryInfo
 * reads the memory figures and starts process loading with memoryListener, and initViews wires the
 * pager and the title bar. A background thread is started last. onClick passes the rubbishItems
 * field to killProcesses together with rubbishListener.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.support.SampleView;
import cn.zalvafen.renrotec.support.TitleBarNew;

import java.util.ArrayList;
import java.util.List;

import renrotec.CacheManagerFacade;
import renrotec.DeviceInfo;
import renrotec.DisplayUtil;
import renrotec.Logger;
import renrotec.OptimizeProgressListener;
import renrotec.ProcessItem;
import renrotec.ProcessLoadListener;

public class HomeActivity extends FragmentActivity implements OnClickListener {
	private ViewPager pager;
	private ArrayList<Fragment> fragments;
	private Fragment fragment1;
	private Fragment fragment2;
	ImageView imageFirst;
	ImageView imageSecond;
	private TitleBarNew titleBar;
	private GeneralConfig configuration;
	TextView rubbishTips;
	TextView rubbishText;
	private CacheManagerFacade memoryManager;
	private DeviceInfo memoryInfo;
	private long availableMemory;
	long totalMemory;
	TextView optimizeText;
	SampleView circleProgress;
	long memoryUsagePercent;
	int optimizeBonus = 1;
	long usedMemory;

	long phoneScore;
	long junkSize;

	int indicatorOffset;

	List<ProcessItem> rubbishItems;
	List<List<ProcessItem>> rubbishGroups;

	TextView scoreText;
	private TextView scoreUnitText;

	/**
	 * Sizes are multiplied by the device scale factor, so at a factor of 2 the score becomes 130,
	 * its unit 50 and the optimize text 36.
	 */
	private void updateScoreTextSize() {
		final float density = DisplayUtil.getScaleFactor(this);
		scoreText.setTextSize(65 * density);
		scoreUnitText.setTextSize(25 * density);
		optimizeText.setTextSize(18 * density);
	}

	private void initViews() {
		titleBar = (TitleBarNew) findViewById(R.id.titlebar_home);
		circleProgress = (SampleView) findViewById(R.id.circle_progressbar);
		pager = (ViewPager) findViewById(R.id.vPager);
		imageFirst = (ImageView) findViewById(R.id.first_icon);
		imageSecond = (ImageView) findViewById(R.id.second_icon);
		scoreText = (TextView) findViewById(R.id.tv_mobile_scores);
		scoreUnitText = (TextView) findViewById(R.id.tv_mobile_scores_unit);
		optimizeText = (TextView) findViewById(R.id.tv_click_optimize);
		optimizeText.setOnClickListener(this);
		fragments = new ArrayList<Fragment>();
		fragment1 = new FirstFunctionFragment();
		fragment2 = new FunctionHomeFragment();
		fragments.add(fragment1);
		fragments.add(fragment2);
		// Page 0 is the first function fragment and page 1 is the home function fragment, in the
		// order they were added.
		pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
		pager.setOnPageChangeListener(new PageIndicatorListener(this));

		titleBar.setRightButtonShowAndClick(0, new SettingsClickListener(this));
		titleBar.setLeftButtonShowAndClick(0, new SafetyChannelClickListener(this));
	}

	private void loadMemoryInfoAsync() {
		new Thread(new RootResetRunnable(this)).start();
	}

	/**
	 * Created during field initialization, so it already exists when initMemoryInfo passes it to
	 * loadProcesses.
	 */
	ProcessLoadListener memoryListener = new HomeLoadListener(this);

	/**
	 * Needs memoryManager and the content view to be set first, because it starts process loading
	 * and looks up text views. Memory values are in megabytes: with 2048 total and 512 available,
	 * usedMemory is 1536 × 1024 × 1024 bytes and the label shows 75%.
	 */
	private void initMemoryInfo() {
		availableMemory = DeviceInfo.getAvailableMemoryMb(getApplicationContext());
		totalMemory = DeviceInfo.getTotalMemoryMb(getApplicationContext());
		usedMemory = (totalMemory - availableMemory) * 1024 * 1024;
		memoryManager.loadProcesses(memoryListener);
		rubbishTips = (TextView) findViewById(R.id.rubbish_file_tips);
		rubbishText = (TextView) findViewById(R.id.rubbish_file_rubbish);
		// Integer division truncates the percentage, and totalMemory must be non-zero.
		memoryUsagePercent = (totalMemory - availableMemory) * 100 / totalMemory;
		rubbishTips.setText(memoryUsagePercent + "%内存已用");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful result for request 10 closes home.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			Logger.logErrorWithTag("1", "结束");
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	OptimizeProgressListener rubbishListener = new HomeOptimizeListener(
			this);

	/**
	 * Only the optimize text registers this activity as its click listener, so every click kills
	 * the current rubbishItems list.
	 */
	@Override
	public void onClick(View v) {
		memoryManager.killProcesses(rubbishListener, rubbishItems);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this,GuardService.class));
		memoryInfo = DeviceInfo.getInstance(getApplicationContext());
		this.configuration = ConfigManager.createConfiguration(this);
		rubbishGroups = new ArrayList<List<ProcessItem>>();
		memoryManager = CacheManagerFacade.getInstance(this);
		setContentView(R.layout.te_activity_home);
		// The static started flag is set only when notifications are enabled, and it is never
		// cleared in this class.
		if (configuration.isNotificationEnabled()) {
			SecurityApplication.isStarted = true;
		}
		initMemoryInfo();
		initViews();
		updateScoreTextSize();
		loadMemoryInfoAsync();
	}

}
