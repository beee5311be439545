/*
 * Shows a five-page intro pager and, once the agreement box on the last page is ticked, logs in as
 * the visitor and opens MainActivity. onCreate builds four image pages plus one inflated layout
 * page into images, which the anonymous PagerAdapter serves by position. The start button on that
 * last page runs a LoginTask whose callback either opens MainActivity or shows the error. The
 * underlined text on the same page opens LicenseAgreementActivity.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.service.LoginCallback;
import cn.com.veltavia.renrotec.service.LoginTask;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity{
	
	private ViewPager vp;
	CheckBox guideCB;
	private TextView guideTv;
	private Button btStart;
	/**
	 * Pages in display order; the adapter reads this list by index, so its size is the page count.
	 */
	List<View> images;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.guide_activity);
		
		vp = (ViewPager)findViewById(R.id.viewpager);
		
		// Inflated with no parent; it becomes the fifth page and holds the checkbox, link text and
		// start button looked up below.
		View contentView4 = LayoutInflater.from(this).inflate(R.layout.guide_activity_4, null);
		guideCB = (CheckBox) contentView4.findViewById(R.id.guide_cb);
		
		guideTv = (TextView) contentView4.findViewById(R.id.guide_tv);
		// setFlags replaces the paint's whole flag set with just the underline flag.
		guideTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		btStart = (Button) contentView4.findViewById(R.id.btStart);
	
		
		images = new ArrayList<>();
		
		ImageView imageView1 = new ImageView(this);
		imageView1.setBackgroundResource(R.drawable.guide_1_new);
		
		ImageView imageView2 = new ImageView(this);
		imageView2.setBackgroundResource(R.drawable.guide_2_new);
		
		ImageView imageView3 = new ImageView(this);
		imageView3.setBackgroundResource(R.drawable.guide_3_new);
		
		ImageView imageView4 = new ImageView(this);
		imageView4.setBackgroundResource(R.drawable.guide_4_new);
		
		images.add(imageView1);
		images.add(imageView2);
		images.add(imageView3);
		images.add(imageView4);
		images.add(contentView4);
		
		
		// Each page view is its own key object: instantiateItem attaches the view and returns it,
		// isViewFromObject compares by identity, and destroyItem detaches the same view again.
		PagerAdapter pagerAdapter = new PagerAdapter() {
			
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				
				return arg0 == arg1;
			}
			
			@Override
			public int getCount() {
				return images.size();
			}
			
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(images.get(position));
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(images.get(position));
				return images.get(position);
			}
		};
		vp.setAdapter(pagerAdapter);
		
		btStart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Login starts only when the agreement box is ticked; otherwise a toast asks the
				// user to accept the licence agreement first.
				if(guideCB.isChecked()){
					
					User user = new User();
					user.userID = SecretApplication.visitorId;
					user.userPWD = "123456";
					LoginTask loginTask = new LoginTask(GuideActivity.this, user, false);
					loginTask.setCallback(new LoginCallback() {
						
						@Override
						public void onSuccess() {
							// onLoginComplete runs before MainActivity starts, and finish removes
							// the guide so back does not return to it.
							SecretApplication.onLoginComplete();
							
							//进入主页
							Intent intent = new Intent(GuideActivity.this, MainActivity.class);
							
							startActivity(intent);	
							finish();
						}
						
						@Override
						public void onFail(String error) {
							// On failure the guide stays open, so the user can press start again.
							Toast.makeText(GuideActivity.this, error, Toast.LENGTH_SHORT).show();
							
						}
					});
					loginTask.execute();
				}else{
					Toast.makeText(GuideActivity.this, "请先同意用户许可协议方可继续使用本软件", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		guideTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(GuideActivity.this,LicenseAgreementActivity.class);
				startActivity(intent);
			}
		});
	}
	
	
	
	
	
}
