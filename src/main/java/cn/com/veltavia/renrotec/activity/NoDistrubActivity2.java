/*
 * Screen with two header labels for date and time settings. onCreate inflates the layout, binds
 * the labels in initView and then gives each one a MyOnClickListener with index 0 or 1, so
 * initView must run first. A tap shows a toast and prints the tapped index, and the back key
 * finishes the activity directly.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

public class NoDistrubActivity2 extends Activity {
	TextView tv_date_setting;
	TextView tv_time_setting;
	private ViewPager mPager;//页卡内容
	int currIndex = 0;//当前页卡编号

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nodisturb);
		
		initView();
		initListener();
	}

		/** 添加监听 */
	private void initListener() {
		tv_date_setting.setOnClickListener(new MyOnClickListener(this,0));
		tv_time_setting.setOnClickListener(new MyOnClickListener(this,1));
	}

	/** 初始化View */
	private void initView() {
		tv_date_setting = (TextView) findViewById(R.id.tv_date_setting);
		tv_time_setting = (TextView) findViewById(R.id.tv_time_setting);
	}

	/**
	 * A non-static inner class, so getApplicationContext and the label fields resolve to the
	 * enclosing activity; the activity passed in is used only to read currIndex.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final NoDistrubActivity2 activity;

		public MyOnPageChangeListener(NoDistrubActivity2 activity){
			this.activity=activity;
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * A toast appears only when currIndex holds the other page's index. In each case the
		 * second setBackgroundResource call replaces the first, so page 0 leaves the date label
		 * with contact_title_normal and page 1 leaves the time label with contact_title_press.
		 */
		@Override
		public void onPageSelected(int arg0) {   
			switch (arg0) {   
			case 0:   
				if (activity.currIndex == 1) {
					Toast.makeText(getApplicationContext(), "第1页",Toast.LENGTH_SHORT).show();
					System.out.println("第1页");
				}   
				tv_date_setting.setBackgroundResource(R.drawable.contact_title_press);
				tv_date_setting.setBackgroundResource(R.drawable.contact_title_normal);
				break;   
			case 1:
				if (activity.currIndex == 0) {
					Toast.makeText(getApplicationContext(), "第0页",Toast.LENGTH_SHORT).show();   
					System.out.println("第0页");
				}   
				tv_time_setting.setBackgroundResource(R.drawable.contact_title_normal);
				tv_time_setting.setBackgroundResource(R.drawable.contact_title_press);
				break;   
			case 2:
				break;   
			}     

		}   

	}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean bool=true;
			
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
				
			default:
				bool=super.onKeyDown(keyCode, event);
				break;
			}
			return bool;
		}
	
	public class MyOnClickListener implements View.OnClickListener{
		final NoDistrubActivity2 activity;
		private int index=0;   

		/**
		 * The index set here is used only in the toast and log text.
		 */
		public MyOnClickListener(NoDistrubActivity2 activity,int i){   
			this.activity=activity;
			index = i;   

		} 
		
		@Override
		public void onClick(View v) {   
			Toast.makeText(getApplicationContext(), "点击了第"+index+"页",Toast.LENGTH_SHORT).show();   
			System.out.println("点击了第"+index+"页");
		}
	}
}
