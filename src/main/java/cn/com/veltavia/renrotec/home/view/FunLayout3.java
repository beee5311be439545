/*
 * Shows a two-page pager of feature shortcuts with two dot indicators. Each page is inflated from
 * its own layout and carries six clickable item containers, all routed to this view's onClick.
 * onClick maps each container id to an Intent and starts it through the stored context.
 * FunLayout3PageListener highlights the matching dot. onTouchEvent also switches the touch mode of
 * the sliding menu held in MainActivity.sm, so that menu must exist before the user touches this
 * view.
 */
package cn.com.veltavia.renrotec.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.SetGestureLockActivity;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.harass.HarassActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public class FunLayout3 extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the two inflated pages in display order; the adapter takes its count and positions
     * from this list.
     */
    List<View> pageViews = new ArrayList<View>();
    List<View> dotViews = new ArrayList<View>();
    ViewPager viewPager;

    public FunLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.func_layout,this,true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        View dot1 = findViewById(R.id.v_dot1);
        View dot2 = findViewById(R.id.v_dot2);
        dotViews.add(dot1);
        dotViews.add(dot2);

        // Inflated without a parent: attaching it here would give it a parent, and the pager's
        // later addView call would then throw.
        View page1 = inflater.inflate(R.layout.fun_layout_item_left, null);
        LinearLayout ll_item0 = (LinearLayout) page1.findViewById(R.id.ll_item0);
        LinearLayout ll_item1 = (LinearLayout) page1.findViewById(R.id.ll_item1);
        LinearLayout ll_item2 = (LinearLayout) page1.findViewById(R.id.ll_item2);
        LinearLayout ll_item3 = (LinearLayout) page1.findViewById(R.id.ll_item3);
        LinearLayout ll_item4 = (LinearLayout) page1.findViewById(R.id.ll_item4);
        LinearLayout ll_item5 = (LinearLayout) page1.findViewById(R.id.ll_item5);
        // Every item on both pages uses this view as its listener, so every tap ends in onClick
        // and is told apart only by view id.
        ll_item0.setOnClickListener(this);
        ll_item1.setOnClickListener(this);
        ll_item2.setOnClickListener(this);
        ll_item3.setOnClickListener(this);
        ll_item4.setOnClickListener(this);
        ll_item5.setOnClickListener(this);
        pageViews.add(page1);

        View page2 = inflater.inflate(R.layout.fun_layout_item_right, null);
        LinearLayout ll_item6 = (LinearLayout) page2.findViewById(R.id.ll_item6);
        LinearLayout ll_item7 = (LinearLayout) page2.findViewById(R.id.ll_item7);
        LinearLayout ll_item8 = (LinearLayout) page2.findViewById(R.id.ll_item8);
        LinearLayout ll_item9 = (LinearLayout) page2.findViewById(R.id.ll_item9);
        LinearLayout ll_item10 = (LinearLayout) page2.findViewById(R.id.ll_item10);
        LinearLayout ll_item11 = (LinearLayout) page2.findViewById(R.id.ll_item11);
        ll_item6.setOnClickListener(this);
        ll_item7.setOnClickListener(this);
        ll_item8.setOnClickListener(this);
        ll_item9.setOnClickListener(this);
        ll_item10.setOnClickListener(this);
        ll_item11.setOnClickListener(this);
        pageViews.add(page2);

        FunLayout3PagerAdapter pagerAdapter = new FunLayout3PagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new FunLayout3PageListener());
        viewPager.setCurrentItem(0);
    }

    /**
     * Each case builds an Intent for the tapped item and starts it right away. An id that is not
     * listed matches no case, and nothing happens.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_item0: //病毒查杀
                intent = new Intent(context, ScanMainActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item1: //流量监控
                intent = new Intent(context, TrafficActivityForAll.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item2: //系统优化
                intent = new Intent(context, RubbishGuideActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item3: //手机防盗
                intent = new Intent(context, AntitheftLoginActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item4: //软件管理
                intent = new Intent(context, SoftManagersActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item5: //安全通讯录
                // Passes the tapped view's id under the extra key resId; this id is what tells
                // SetGestureLockActivity which of items 5 through 9 was chosen.
                intent = new Intent(context, SetGestureLockActivity.class);
                intent.putExtra("resId", v.getId());
                context.startActivity(intent);
                break;
            // These four ids share one body through fall-through, and it matches the item 5 case
            // above.
            case R.id.ll_item6: //安全短信
            case R.id.ll_item7: //私密照片
            case R.id.ll_item8: //私密视频
            case R.id.ll_item9: //私密文件
                intent = new Intent(context, SetGestureLockActivity.class);
                intent.putExtra("resId", v.getId());
                context.startActivity(intent);
                break;
            case R.id.ll_item10:  //骚扰拦截
                intent = new Intent(context, HarassActivity.class);
                context.startActivity(intent);
                break;
            case R.id.ll_item11: //在线客服
                // Builds an ACTION_DIAL intent with a tel: URI, which opens the dialer with the
                // number filled in instead of calling it.
                intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:400 555 0100"));
                context.startActivity(intent);
                break;
        }
    }

    /**
     * ViewPager页面改变监听类
     */
    class FunLayout3PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) { }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) { }
        @Override
        public void onPageSelected(int index) { //滑动停止时触发
            // With two pages the index is already 0 or 1; the modulo only guards against indexes
            // beyond the dot list.
            int j = index % 2; //求余数，为显示使用
            for(int i = 0; i< 2; i++) {
                if(i == j) //for循环除了j下标外，全部为灰色，j下标为白色
                    dotViews.get(j).setBackgroundResource(R.drawable.dotbig);
                else
                    dotViews.get(i).setBackgroundResource(R.drawable.dot);
            }
        }
    }

    /**
     * ViewPager适配器
     */
    class FunLayout3PagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored view as the page key, matching the identity check in
            // isViewFromObject.
            View convertView = pageViews.get(position);
            // destroyItem must remove this view before it is added again, since a view may have
            // only one parent.
            container.addView(convertView, 0);//添加数据项
            return convertView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * While the finger is down or moving, this switches menu swipes off on any page but the first.
     * On the first page it allows them across the whole screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touch mode of the sliding menu: 2 disables it, 1 allows it on the whole screen
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, on page index 1 a down or move event sets TOUCHMODE_NONE; back on
                // index 0 the same events set TOUCHMODE_FULLSCREEN.
                if (viewPager.getCurrentItem() != 0) {
                    MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                } else {
                    MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                }

                break;
            // Lifting the finger always restores full-screen menu swipes, whatever page is
            // showing.
            case MotionEvent.ACTION_UP:
                MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                break;
        }
        // The event still goes to LinearLayout's own handling; changing the mode never consumes it
        // here.
        return super.onTouchEvent(event);
    }
}
