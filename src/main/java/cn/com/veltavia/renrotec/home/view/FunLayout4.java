/*
 * Home-screen function area. It inflates func_layout into itself and builds two pager pages of six
 * tappable items each, routing every tap through one onClick switch on the view id. Its touch
 * handler toggles the shared MainActivity.sm sliding menu so that the menu can be swiped open only
 * while the first page is showing. pages and dots are handed to the pager adapter and page
 * listener through this instance.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.SetGestureLockActivity;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 - 功能区域
 * 
 */
public class FunLayout4 extends LinearLayout implements View.OnClickListener {

	private Context context;

	private LayoutInflater inflater;

	/**
	 * Pager content in display order: index 0 holds items 0–5 and index 1 holds items 6–11.
	 */
	List<View> pages = new ArrayList<View>();
	/**
	 * Page indicator views, filled from the inflated layout in the same order as pages.
	 */
	List<View> dots = new ArrayList<View>();

	ViewPager viewPager;

	public FunLayout4(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		// Attaching to this with true makes func_layout's children children of this view, so
		// findViewById on this finds viewPager and the dots.
		this.inflater.inflate(R.layout.func_layout, this, true);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// 小圆点
		View dot1 = findViewById(R.id.v_dot1);
		View dot2 = findViewById(R.id.v_dot2);

		dots.add(dot1);
		dots.add(dot2);

		// 第一页
		View leftView = this.inflater.inflate(R.layout.fun_layout_item_left2, null);

		// Inflated with a null parent, so the root's layout_ attributes are ignored until the
		// pager adds the page. The six items are looked up on this page's own view, not on this.
		LinearLayout ll_item0 = (LinearLayout) leftView.findViewById(R.id.ll_item0);
		LinearLayout ll_item1 = (LinearLayout) leftView.findViewById(R.id.ll_item1);
		LinearLayout ll_item2 = (LinearLayout) leftView.findViewById(R.id.ll_item2);
		LinearLayout ll_item3 = (LinearLayout) leftView.findViewById(R.id.ll_item3);
		LinearLayout ll_item4 = (LinearLayout) leftView.findViewById(R.id.ll_item4);
		LinearLayout ll_item5 = (LinearLayout) leftView.findViewById(R.id.ll_item5);

		// Every item shares this instance as its listener, so the switch in onClick on the view id
		// decides the action.
		ll_item0.setOnClickListener(this);
		ll_item1.setOnClickListener(this);
		ll_item2.setOnClickListener(this);
		ll_item3.setOnClickListener(this);
		ll_item4.setOnClickListener(this);
		ll_item5.setOnClickListener(this);

		// Added before the second page, so the first page sits at pager position 0, which
		// onTouchEvent treats as the first page.
		pages.add(leftView);

		// 第二页
		View middleView = this.inflater.inflate(R.layout.fun_layout_item_right2, null);

		LinearLayout ll_item6 = (LinearLayout) middleView.findViewById(R.id.ll_item6);
		LinearLayout ll_item7 = (LinearLayout) middleView.findViewById(R.id.ll_item7);
		LinearLayout ll_item8 = (LinearLayout) middleView.findViewById(R.id.ll_item8);
		LinearLayout ll_item9 = (LinearLayout) middleView.findViewById(R.id.ll_item9);
		LinearLayout ll_item10 = (LinearLayout) middleView.findViewById(R.id.ll_item10);
		LinearLayout ll_item11 = (LinearLayout) middleView.findViewById(R.id.ll_item11);

		ll_item6.setOnClickListener(this);
		ll_item7.setOnClickListener(this);
		ll_item8.setOnClickListener(this);
		ll_item9.setOnClickListener(this);
		ll_item10.setOnClickListener(this);
		ll_item11.setOnClickListener(this);

		pages.add(middleView);

		// The adapter and page listener get this instance, so pages and dots must be filled before
		// this line.
		FunLayout4PagerAdapter adapter = new FunLayout4PagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new FunLayout4PageListener(this));
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {

		// Items 0–3 open their own screens, items 4–10 share one gesture-lock screen, and item 11
		// opens the dialer. Any other id does nothing.
		switch (v.getId()) {
		// 手机杀毒
		case R.id.ll_item0:
			context.startActivity(new Intent(context, ScanMainActivity.class));
			break;

		// 垃圾清理
		case R.id.ll_item1:
			context.startActivity(new Intent(context, RubbishGuideActivity.class));
			break;

		// 手机防盗
		case R.id.ll_item2:
			context.startActivity(new Intent(context, AntitheftLoginActivity.class));
			break;

		//软件管理
		case R.id.ll_item3:
			context.startActivity(new Intent(context, SoftManagersActivity.class));
			break;

		// These seven items all go to SetGestureLockActivity. The clicked view's id travels as the
		// int extra "resId", so the target can tell which item was pressed.
		case R.id.ll_item4:
		case R.id.ll_item5:
		case R.id.ll_item6:
		case R.id.ll_item7:
		case R.id.ll_item8:
		case R.id.ll_item9:
		case R.id.ll_item10:
			Intent gestureLockIntent = new Intent(context, SetGestureLockActivity.class);
			gestureLockIntent.putExtra("resId", v.getId());
			context.startActivity(gestureLockIntent);
			break;

		// 客服电话
		case R.id.ll_item11:
			Intent intent = new Intent();
			// ACTION_DIAL only opens the dialer prefilled with the tel: number; the user still has
			// to place the call.
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:400 555 0100"));
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}

	// sliding menu 在哪个页面触摸滑动
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On DOWN and MOVE, any page other than 0 turns off swipe-to-open for the sliding menu, so
		// horizontal drags go to the pager. Page 0 keeps full-screen swiping. UP always restores
		// full-screen mode.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (viewPager.getCurrentItem() != 0) {
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 禁止滑动 控制sliding
			} else {
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 全屏触摸滑动
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (viewPager.getCurrentItem() != 0) {
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			} else {
				MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			}
			break;

		case MotionEvent.ACTION_UP:
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;

		default:
			break;
		}
		// The base class result is returned unchanged, so the mode switches above never consume
		// the event themselves.
		return super.onTouchEvent(event);
	}
}
