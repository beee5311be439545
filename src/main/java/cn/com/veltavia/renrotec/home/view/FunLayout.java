/*
 * Shows a two-page swipeable grid of feature shortcuts with two dot indicators below it. The
 * constructor inflates the container layout and creates the two FuncView pages, then collects the
 * dot views. It fills each page's items from a FunItem list of label, icon resource and Intent,
 * and then attaches FunLayoutPagerAdapter and FunLayoutPageListener. The adapter serves the same
 * two page objects for the life of this view, and the listener restyles the dots as the selected
 * page changes.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.ContactTabActivity;
import cn.com.veltavia.renrotec.activity.FileActivity;
import cn.com.veltavia.renrotec.activity.PictureGridSecretActivity;
import cn.com.veltavia.renrotec.activity.SMSessionListActivity;
import cn.com.veltavia.renrotec.activity.VideoGridSecretActivity;
import cn.com.veltavia.renrotec.nodisturb.NoDistrubActivity;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

import java.util.ArrayList;
import java.util.List;

public class FunLayout extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Page views, their item lists and the dots are matched by index: pageItems.get(i) fills
     * pageViews.get(i).
     */
    List<FuncView> pageViews = new ArrayList<FuncView>();
    List<ArrayList<FunItem>> pageItems = new ArrayList<ArrayList<FunItem>>();
    List<View> dotViews = new ArrayList<View>();
    ViewPager viewPager;

    public FunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.func_layout,this,true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Must run before initItems, which reads pageViews by index and would throw on an empty
        // list.
        initPages();

        View dot1 = findViewById(R.id.v_dot1);
        View dot2 = findViewById(R.id.v_dot2);
        dotViews.add(dot1);
        dotViews.add(dot2);

        initItems();
        FunLayoutPagerAdapter pagerAdapter = new FunLayoutPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new FunLayoutPageListener());
        viewPager.setCurrentItem(0);
    }

    /**
     * The fixed count of 2 must match the number of lists built in initItems and the two dot
     * views, so adding a page means changing all of them.
     */
    private void initPages() {
        for (int i=0; i<2; i++) {
            FuncView pageView = new FuncView(context);
            pageViews.add(pageView);
        }


    }

    /**
     * Builds one FunItem list per page, with six entries each. It pushes each list into the
     * matching page's items and then asks that page's adapter to redraw.
     */
    private void initItems() {
        ArrayList<FunItem> items = new ArrayList<FunItem>();

        items.add(new FunItem("病毒查杀", R.drawable.bdcs_2, new Intent(context, ScanMainActivity.class)));
        items.add(new FunItem("流量监控", R.drawable.lljk_2, new Intent(context, TrafficActivityForAll.class)));
        items.add(new FunItem("系统优化", R.drawable.xtyh_2, new Intent(context, RubbishGuideActivity.class)));
        items.add(new FunItem("手机防盗", R.drawable.sjfd_2, new Intent(context, AntitheftLoginActivity.class)));
        items.add(new FunItem("软件管理", R.drawable.rjgl_2, new Intent(context, SoftManagersActivity.class)));
        items.add(new FunItem("安全通讯录", R.drawable.aqtxl, new Intent(context, ContactTabActivity.class)));
        pageItems.add(items);

        items = new ArrayList<FunItem>();
        items.add(new FunItem("安全短信", R.drawable.aqdx, new Intent(context, SMSessionListActivity.class)));
        items.add(new FunItem("私密照片", R.drawable.smzp, new Intent(context, PictureGridSecretActivity.class)));
        items.add(new FunItem("私密视频", R.drawable.smsp, new Intent(context, VideoGridSecretActivity.class)));
        items.add(new FunItem("私密文件", R.drawable.smwj, new Intent(context, FileActivity.class)));
        items.add(new FunItem("免打扰", R.drawable.mdr, new Intent(context, NoDistrubActivity.class)));
        // An ACTION_DIAL intent opens the dialer with the number filled in rather than placing the
        // call.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:400 555 0100"));
        items.add(new FunItem("在线客服", R.drawable.zxkf, intent));
        pageItems.add(items);

        items = new ArrayList<FunItem>();


        for (int i=0; i<2; i++) {
            FuncView pageView = pageViews.get(i);
            ArrayList<FunItem> pageItem = pageItems.get(i);
            // Clearing first makes the copy replace rather than append, so calling this again
            // would not duplicate entries.
            pageView.items.clear();
            pageView.items.addAll(pageItem);
            pageView.adapter.notifyDataSetChanged();
        }
    }


    /**
     * ViewPager适配器
     */
    class FunLayoutPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() { //获得size
            return pageViews.size();
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view itself is returned as the page key, which is why isViewFromObject
            // can compare by identity.
            FuncView convertView = pageViews.get(position);
            // A view can have only one parent, so this relies on destroyItem having removed the
            // page before the pager asks for it again.
            container.addView(convertView, 0);//添加数据项
            return convertView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * ViewPager页面改变监听类
     */
    class FunLayoutPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) { }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) { }
        /**
         * Taking the index modulo 2 keeps j within the two dot views whatever index the pager
         * reports.
         */
        @Override
        public void onPageSelected(int index) { //滑动停止时触发
            int j = index % 2; //求余数，为显示使用
            for(int i = 0; i< 2; i++) {
                if(i == j) //for循环除了j下标外，全部为灰色，j下标为白色
                    dotViews.get(j).setBackgroundResource(R.drawable.dotbig);
                else
                    dotViews.get(i).setBackgroundResource(R.drawable.dot);
            }
        }
    }

}
