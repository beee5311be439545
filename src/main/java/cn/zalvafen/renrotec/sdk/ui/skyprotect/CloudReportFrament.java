/*
 * Shows the cloud report as a two-page pager, week first and month second, with tab labels and a
 * sliding cursor image under them. onCreate reads the type extra, then binds views, places the
 * cursor and builds the pager, in that order. initCursor must set offset and cursorWidth before
 * initPager creates PageChangeListener, which copies them once.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.ui.MainPagerAdapter;

import java.util.ArrayList;

public class CloudReportFrament extends FragmentActivity implements
		View.OnClickListener {

	TextView weekTab;
	TextView monthTab;

	DialogFactory dialog;

	private ViewPager viewPager;
	ImageView cursor;
	
	private int reportType;
	
	int offset;
	int cursorWidth;
	int currentPage = 0;
	
	private ArrayList<Fragment> fragments;
	private MainPagerAdapter pagerAdapter;

	View.OnClickListener unsubscribeListener = new UnsubscribeClickListener(this);

	private void bindViews() {
		
		cursor = (ImageView)findViewById(R.id.cursor);
		
		viewPager = (ViewPager) findViewById(R.id.priva_encrypt_pager);

		weekTab = (TextView) findViewById(R.id.tv_week);
		monthTab = (TextView) findViewById(R.id.tv_month);
		

		weekTab.setOnClickListener(this);
		monthTab.setOnClickListener(this);

	}
	
	private void initCursor() {
		
		// The layout must give the cursor a fixed width; WRAP_CONTENT or MATCH_PARENT would return
		// a negative constant here.
		cursorWidth = cursor.getLayoutParams().width;
		
		int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
		
		Matrix matrix = new Matrix();
		// On a 720-pixel display the cursor starts 360 pixels from the left.
		offset = (displayWidth) / 2;
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);

	}
	
	private void initPager(){
		
		fragments = new ArrayList<Fragment>();
		fragments.add(new CloudWeekFragment());
		fragments.add(new ReportMonthFragment());

		pagerAdapter = new MainPagerAdapter(
				getSupportFragmentManager(), fragments);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// Type 5, the monthly notification, opens the month page; every other value stays on the
		// week page.
		if (reportType == 5) {
			viewPager.setCurrentItem(1);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tv_month:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tv_week:
			viewPager.setCurrentItem(0);
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.te_activity_cloud_report);
		if(getIntent() != null) {
			// A missing extra defaults to 4, the week view.
			reportType = getIntent().getIntExtra("type", 4);
		}
		bindViews();
		initCursor();
		initPager();
	}
}
