/*
 * Advertising banner that fetches its image list asynchronously, builds one ImageView and one dot
 * per image in initUI, and pages through them with a ViewPager. A single-thread scheduler runs
 * AutoScrollTask every four seconds. That task bumps currentIndex and messages the handler, which
 * moves the pager on the UI thread. The scheduler is stopped when the view leaves the window and
 * restarted when it returns; SlideShowAdapter and SlideShowPageListener read the same shared
 * fields.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.util.AppUtil;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 主页面 - 广告banner区域
 * 
 */
/**
 * paging control
 */
public class SlideShowView extends FrameLayout {

	Context context;

	// display pictures
	String[] images;

	/**
	 * Assigned only in initUI, so it stays null until images have been set and initUI has run.
	 */
	ViewPager viewPager;

	// 圆点
	List<View> dots;

	// 当前播放索引位置
	int currentIndex = 0;
	/**
	 * One process-wide loader; the constructor re-initialises it with this view's configuration.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One ImageView per URL, in images order; its tag carries the URL the adapter loads.
	 */
	List<ImageView> imageViews;
	private ScheduledExecutorService scheduler;

	/**
	 * Created during field initialisation, so it binds to the Looper of the thread constructing
	 * the view.
	 */
	Handler handler = new SlideShowHandler(this);

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Lower thread priority, one cached size per image in memory, MD5-named disk cache files,
		// and LIFO order so the most recently requested images load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
		imageViews = new ArrayList<ImageView>();
		dots = new ArrayList<View>();
		// The load task receives this view; the empty-string argument carries no data.
		new SlideShowLoadTask(this).execute("");

		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First scroll after 1 second, then every 4 seconds, on one background thread.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this, (byte) 0), 1, 4, TimeUnit.SECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor already made a live scheduler, so the first attach reuses it. Only a
		// scheduler shut down by an earlier detach gets replaced.
		if (scheduler == null || scheduler.isShutdown()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new AutoScrollTask(this, (byte) 0), 1, 4, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduler != null) {
			// shutdownNow also interrupts a running AutoScrollTask, and no more ticks fire while
			// detached.
			scheduler.shutdownNow();
		}
		super.onDetachedFromWindow();
	}

	// 根据图片地址创建图片、小圆点和ViewPager
	static void initUI(SlideShowView view, Context context) {
		if (view.images != null && view.images.length != 0) {
			// The layout is attached to view itself, so the lookups below search the newly
			// inflated children.
			LayoutInflater.from(context).inflate(R.layout.layout_slideshow, view, true);
			LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.dotLayout);
			// Clears any children the layout declared, so the dot count matches the image count.
			dotLayout.removeAllViews();
			for (int i = 0; i < view.images.length; i++) {
				ImageView imageView = new ImageView(context);
				// Only the URL is stored here; SlideShowAdapter loads the bitmap when the page is
				// instantiated.
				imageView.setTag(view.images[i]);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				view.imageViews.add(imageView);

				ImageView dotView = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dipToPx(context, 8.0F),
						AppUtil.dipToPx(context, 8.0F));
				// These margins are plain pixels, unlike the 8.0F size, which goes through dipToPx.
				params.leftMargin = 4;
				params.rightMargin = 4;
				dotLayout.addView(dotView, params);
				view.dots.add(dotView);
			}
			view.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
			view.viewPager.setFocusable(true);
			// The adapter is set only after the loop, so its first getCount sees every image.
			view.viewPager.setAdapter(new SlideShowAdapter(view, (byte) 0));
			view.viewPager.setOnPageChangeListener(new SlideShowPageListener(view, (byte) 0));
		}
	}
}
