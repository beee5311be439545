/*
 * Hosts two pages in a ViewPager, SoftUninstallFragment2 first and SoftUninstallFragment second,
 * with two text tabs above them. Tapping a tab moves the pager through TabClickListener. Page
 * changes go to TabPageChangeListener, which reads tabOffset and the tab views from the
 * package-visible fields to slide bottomLine and swap tab colours. The title bar's left button
 * finishes the activity.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;

public class SoftManagersActivity extends FragmentActivity {

	private ArrayList<Fragment> fragments;
	private TitleBar titleBar;
	private Fragment unapkFragment;
	private Fragment appFragment;
	/**
	 * Half the screen width in pixels; for example, a width of 1080 gives 540.
	 * TabPageChangeListener slides bottomLine by this amount between the two tabs.
	 */
	int tabOffset;
	ImageView bottomLine;
	ViewPager viewPager;
	TextView softAppTab;
	TextView softApkTab;

	private int lineWidth;

	View.OnClickListener leftClickListener = new DefaultClickListener(this);

	View.OnClickListener backClickListener = new FinishClickListener(this);

	private void initViews() {
		
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		softAppTab = (TextView) findViewById(R.id.sfotapp);
		softApkTab = (TextView) findViewById(R.id.softapk);
		bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);

		fragments = new ArrayList<Fragment>();

		unapkFragment = new SoftUninstallFragment();
		appFragment = new SoftUninstallFragment2();

		// The insertion order fixes the page indexes: 0 is appFragment and 1 is unapkFragment,
		// matching the TabClickListener indexes given to softAppTab and softApkTab.
		fragments.add(appFragment);
		fragments.add(unapkFragment);

		viewPager.setAdapter(new SoftPagerAdapter(getSupportFragmentManager(),
				fragments));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		titleBar.setLeftButtonShow(backClickListener);

		softAppTab.setOnClickListener(new TabClickListener(this, 0));
		softApkTab.setOnClickListener(new TabClickListener(this, 1));

		initTabWidths();
	}

	private void initTabWidths() {
		lineWidth = bottomLine.getLayoutParams().width;

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Integer division by 2.0, then truncation; an odd width such as 1081 gives 540.
		tabOffset = (int) ((dm.widthPixels / 2.0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls depend on it.
		setContentView(R.layout.te_activity_softmanager_main);
		
		initViews();
	}

}
