/*
 * Advertising banner variant that inflates the slideview layout, loads image URLs through an
 * asynchronous task, and turns them into full-size ImageViews with a matching row of dots. A plain
 * thread running AutoPlayTask sends a message every five seconds, and SlideViewHandler advances
 * the pager by one. This view, as its own page listener, maps each position onto an image index
 * with a modulo. It also lets the shared sliding menu swipe open only while the first image is
 * showing.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.util.AppUtil;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 - 广告banner区域
 * 
 */
public class SlideView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	// 上下文环境
	Context context;

	/**
	 * Row of dot views, one per image, lit by toggling their enabled state.
	 */
	LinearLayout dotLayout;

	// 多页面展示
	ViewPager viewPager;

	SlideViewAdapter adapter;
	/**
	 * Shared loader singleton; the constructor re-initialises it with this view's configuration.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Starts empty, so initImages builds nothing until the URLs are stored.
	 */
	String[] images = {};
	/**
	 * Image pages in URL order; the adapter and the modulo in onPageSelected both depend on its
	 * size.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();

	/** 引导页dot **/
	private List<View> dots = new ArrayList<View>();

	// 当前播放索引位置
	int currentIndex = 0;

	// 是否滑动
	boolean autoPlay = true;

	/**
	 * Bound to the Looper of the constructing thread, so AutoPlayTask's messages run there.
	 */
	Handler handler = new SlideViewHandler(this);

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflated into this view so that the viewpager and ll_points lookups below find the
		// layout's children.
		LayoutInflater.from(this.context).inflate(R.layout.slideview, this, true);

		// 自动播放
		new Thread(new AutoPlayTask(this)).start();

		// 显示图片
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);

		this.dotLayout = (LinearLayout) this.findViewById(R.id.ll_points);

		// 初始化图片库
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		// LIFO order loads the most recently requested image first, and MD5 names the disk cache
		// files.
		ImageLoader.getInstance().init(config);
		new SlideViewLoadTask(this).execute("");
		// The adapter is assigned after the load task is started; initImages calls
		// adapter.notifyDataSetChanged, so it expects the adapter to exist when it runs.
		adapter = new SlideViewAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

	}

	// 为每个图片地址创建图片和小圆点
	static void initImages(SlideView view) {
		// For each URL this adds one clickable full-size ImageView and one 8dp dot with 4dp
		// margins, all scaled to density through AppUtil.dipToPx.
		for (int i = 0; i < view.images.length; i++) {
			ImageView imageView = new ImageView(view.context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The bitmap is requested immediately, unlike SlideShowView, which defers loading to
			// its adapter.
			view.imageLoader.displayImage(view.images[i], imageView);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Every image gets its own listener, which opens the same detail screen whichever
			// image is tapped.
			imageView.setOnClickListener(new SlideViewClickListener(view));
			view.imageViews.add(imageView);

			View dot = new View(view.context);
			dot.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.point_background));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dipToPx(view.context, 8.0F),
					AppUtil.dipToPx(view.context, 8.0F));
			params.leftMargin = AppUtil.dipToPx(view.context, 4.0F);
			params.rightMargin = AppUtil.dipToPx(view.context, 4.0F);
			// Dots start disabled; onPageSelected enables only the current one.
			dot.setEnabled(false);
			view.dotLayout.addView(dot, params);
			// Called once per image, so the pager sees the count grow one item at a time.
			view.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Turns off the previously lit dot before the new one is lit; currentIndex always holds an
		// index already reduced by the modulo.
		dotLayout.getChildAt(currentIndex).setEnabled(false);
		// 改变当前背景
		dotLayout.getChildAt(arg0 % imageViews.size()).setEnabled(true);
		// Positions past the image count wrap to an image. Example: with 3 images, position 7
		// gives 7 % 3 = 1, the second image and dot.
		currentIndex = arg0 % imageViews.size();
		// Only positions that land on the first image allow full-screen swiping of the sliding
		// menu; every other image disables it so that drags go to the banner.
		if (arg0 % imageViews.size() == 0) {
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 全屏触摸滑动
		} else {
			MainActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 禁止滑动
		}
	}
}
