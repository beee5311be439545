/*
 * Hosts two traffic pages in a ViewPager, TrafficMainFragment at index 0 and
 * TrafficManagerFragment at index 1, with a tab label for each and a title bar. onCreate builds
 * the pager first, then measures the screen for the bottom line, then wires the tabs. Each tab's
 * click listener is given the index of the page it stands for.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;
import cn.zalvafen.renrotec.ui.MainPagerAdapter;

import java.util.ArrayList;

public class TrafficActivityForAll extends FragmentActivity {
	/**
	 * These fields are package-private, so the page-change and tab listeners, which receive this
	 * activity, can reach them.
	 */
	ViewPager viewPager;
	private Fragment monitorFragment;
	private Fragment netManagerFragment;
	ImageView bottomLine;
	TextView monitorTab, netManagerTab;
	int currentPage = 0;
	int halfScreenWidth;
	private int fullScreenWidth;

	private ArrayList<Fragment> viewList;
	private TitleBarNew titleBar;

	private void initViewPager() {

	
		viewPager = (ViewPager) findViewById(R.id.vPager);

		viewList = new ArrayList<Fragment>();

		monitorFragment = new TrafficMainFragment();
		netManagerFragment = new TrafficManagerFragment();

		viewList.add(monitorFragment);
		viewList.add(netManagerFragment);

		// The order of the fragment list sets the page indexes 0 and 1 that the tab listeners are
		// given.
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
				viewList));
		viewPager.setOnPageChangeListener(new TrafficPageChangeListener(this));
	}

	private void initTabs() {
		monitorTab = (TextView) findViewById(R.id.tv_traffic_monitoring);
		netManagerTab = (TextView) findViewById(R.id.traffic_net_manager);

		monitorTab.setOnClickListener(new TabClickListener(this,0));
		netManagerTab.setOnClickListener(new TabClickListener(this,1));
	}
	
	private void initBottomLine() {
		bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the width is rounded down, so a 1081-pixel screen gives 540 and a full width of
		// 1080.
		halfScreenWidth = (int) (dm.widthPixels / 2.0);
		fullScreenWidth = halfScreenWidth * 2;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_traffic_for_all);
		
		initViewPager();
		initBottomLine();
		initTabs();

		
		titleBar = (TitleBarNew) this.findViewById(R.id.tb);
		titleBar.setLeftButtonShowAndClick(
				0, new ActivityFinishClickListener(this));
		titleBar.setRightButtonShowAndClick(
				0, new OpenSettingClickListener(this));
	}

}
