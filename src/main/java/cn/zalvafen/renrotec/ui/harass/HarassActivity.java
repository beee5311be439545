/*
 * Hosts two pages, blocked SMS and blocked calls, in a ViewPager with two text tabs and a sliding
 * bottom line. The static currentTab chooses the page shown on resume. currentPosition tracks the
 * visible page and drives both the options menu built in onPrepareOptionsMenu and the counter
 * reset in onPause. Pausing and every back press mark both histories read through the two
 * managers, which onCreate must obtain first.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.NotificationServiceHelper;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;

import renrotec.CallHistoryManager;
import renrotec.InterceptMessageStore;
import renrotec.SmsHelper;

/**
 * This activity comprise for configure the setting of harass-call and
 * harass-sms and the records of them.
 * 
 */
@SuppressWarnings("deprecation")
public class HarassActivity extends FragmentActivity {
	/**
	 * Both flags must be true for onBackPressed to leave the screen; being static, their values
	 * are shared by every instance.
	 */
	public static boolean smsReady = false;
	public static boolean callReady = false;

	// to record current ui fragment
	public static int currentTab = R.id.sms;

	/**
	 * Expects R.id.sms or R.id.call; onResume has no case for any other value and leaves the pager
	 * where it is.
	 */
	public static void setCurrentTab(int currentTab) {
		HarassActivity.currentTab = currentTab;
	}

	TextView smsTab;

	TextView callTab;

	private HarassSmsFragment smsFragment;
	private HarassCallFragment callFragment;

	private TitleBar titleBar;
	private CallHistoryManager harassManager;
	private InterceptMessageStore interceptStore;

	ImageView bottomLine;

	/**
	 * bottomLine width
	 */
	private int lineWidth;

	/**
	 * 1/2 width of total screen
	 */
	int halfScreenWidth;

	/**
	 * Pager holding the SMS and call fragments.
	 */
	ViewPager viewPager;
	private ArrayList<Fragment> fragments;

	/**
	 * index of the page currently shown
	 */
	int currentPosition = 0;
	private SmsHelper blockManager;
	private HarassPagerAdapter pagerAdapter;

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		fragments = new ArrayList<Fragment>();
		callFragment = new HarassCallFragment();
		smsFragment = new HarassSmsFragment();
		// The SMS fragment is added first, so position 0 is SMS and 1 is calls. This matches the
		// indexes given to the tab listeners and the values tested in onPause and
		// onPrepareOptionsMenu.
		fragments.add(smsFragment);
		fragments.add(callFragment);
	}

	private void initTabs() {
		smsTab = (TextView) findViewById(R.id.sms);
		callTab = (TextView) findViewById(R.id.call);
		// The SMS tab starts black and the call tab grey, marking the SMS page as the selected
		// one.
		smsTab.setTextColor(Color.BLACK);
		callTab.setTextColor(Color.parseColor("#747474"));
		smsTab.setOnClickListener(new TabClickListener(HarassActivity.this, 0));
		callTab.setOnClickListener(new TabClickListener(HarassActivity.this, 1));
	}

	private void initBottomLine() {
		bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
		ViewGroup.LayoutParams params = bottomLine.getLayoutParams();
		lineWidth = params.width;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the screen width in pixels, truncated; on a 1080-pixel-wide screen it is 540, the
		// distance the bottom line slides to mark the call tab.
		halfScreenWidth = (int) (dm.widthPixels / 2.0);
	}

	/**
	 * Field initialisers run before onCreate, so these listeners hold this activity from
	 * construction on.
	 */
	View.OnClickListener leftButtonListener = new HarassActivityClickListener(this);
	View.OnClickListener rightButtonListener = new HarassSettingsClickListener(this);

	/**
	 * Initial title bar of this activity and its according listeners.
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(leftButtonListener);
		titleBar.setRightButtonShow(getResources()
				.getString(R.string.Settings),
				rightButtonListener);
		// On KitKat and later the title bar gets an extra tip line.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			titleBar.addTip(
					"短信拦截暂不支持该系统版本", null);
		}
	}

	public void markAllHistoryRead() {
		harassManager.markAllRead();
		blockManager.markAllRead();
	}

	@Override
	public void onBackPressed() {
		// The histories are marked read and the notification is reset even when the back press is
		// then ignored.
		markAllHistoryRead();
		NotificationServiceHelper.updateNotification(
				this.getApplicationContext(),
				"show_notification", 0L, "0",
				"0");

		// only leave when both the SMS and the call pages are ready
		if (smsReady && callReady) {
			super.onBackPressed();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.te_activity_harass);
		interceptStore = InterceptMessageStore.getInstance(this
				.getApplicationContext());
		harassManager = CallHistoryManager.getInstance(this);
		blockManager = SmsHelper.getInstance(this);
		initTitleBar();
		initBottomLine();
		initTabs();
		initViewPager();
		// The pager adapter is built only after initViewPager has filled the fragment list.
		pagerAdapter = new HarassPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new HarassPageChangeListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids 1 to 3 exist only while the SMS page is shown, and ids 4 and 5 only while the call
		// page is, as added in onPrepareOptionsMenu.
		switch (item.getItemId()) {
		case 1:
			smsFragment.showClearDialog();
			break;
		case 2:
			smsFragment.openDeletePage();
			break;
		case 3:
			smsFragment.openRecoverPage();
			break;
		case 4:
			callFragment.confirmDeleteAll();
			break;
		case 5:
			callFragment.openDeletePage();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Only the counter for the page on screen is reset; the other keeps its value.
		if (currentPosition == 0) {
			SecurityApplication.smsCount = 0;
		}
		if (currentPosition == 1) {
			SecurityApplication.callCount = 0;
		}
		markAllHistoryRead();
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt each time it is about to show, so its items follow the page visible
		// at that moment.
		menu.clear();
		switch (currentPosition) {
		case 0:
			menu.add(0, 1, 1, R.string.delete_all);
			menu.add(0, 2, 2, R.string.delete_part);
			menu.add(0, 3, 3, R.string.recovery_part);
			break;
		case 1:
			menu.add(0, 4, 1, R.string.delete_all);
			menu.add(0, 5, 2, R.string.delete_part);
			break;

		default:
			break;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		switch (currentTab) {
		// The SMS case only moves the pager; the tab colours and the bottom line keep their
		// current state.
		case R.id.sms: 
			viewPager.setCurrentItem(0);
			currentPosition = 0;
			break;
		case R.id.call: 
			Animation animation = null;
			/**
			 * in this case ,the animation of bottom line should be from 0 to
			 * 1/2 screen width
			 */
			animation = new TranslateAnimation(0, halfScreenWidth, 0, 0);
			smsTab.setTextColor(Color.parseColor("#747474"));
			callTab.setTextColor(Color.BLACK);
			// setFillAfter keeps the line at its end offset once the animation ends, so the call
			// tab stays marked.
			animation.setFillAfter(true);
			animation.setInterpolator(this,
					android.R.anim.accelerate_decelerate_interpolator);
			animation.setDuration(300);
			bottomLine.startAnimation(animation);
			viewPager.setCurrentItem(1);
			currentPosition = 1;
			break;
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
