// Stands in for the daimajia AndroidImageSlider library (com.daimajia.slider.library.SliderLayout):
// an image slider over a ViewPager with a dot indicator, cycling to the next page every 4 s while
// auto cycle is on.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;

import java.util.ArrayList;

public class SliderLayout extends RelativeLayout {
	private static final long CYCLE_DELAY = 4000;

	private final ArrayList<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
	private final InfiniteViewPager viewPager;
	private final PagerIndicator pagerIndicator;
	private final SliderAdapter adapter = new SliderAdapter();
	private final Handler handler = new Handler();
	private boolean cycling;

	private final Runnable cycleTask = new Runnable() {
		@Override
		public void run() {
			int count = sliders.size();
			if (count > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
			}
			if (cycling) {
				handler.postDelayed(this, CYCLE_DELAY);
			}
		}
	};

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new InfiniteViewPager(context);
		viewPager.setAdapter(adapter);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pagerIndicator = new PagerIndicator(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.addRule(CENTER_HORIZONTAL);
		params.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
		addView(pagerIndicator, params);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				pagerIndicator.setSelected(position);
			}
		});
	}

	public void addSlider(BaseSliderView slider) {
		sliders.add(slider);
		adapter.notifyDataSetChanged();
		pagerIndicator.setCount(sliders.size());
	}

	public void startAutoCycle() {
		handler.removeCallbacks(cycleTask);
		cycling = true;
		handler.postDelayed(cycleTask, CYCLE_DELAY);
	}

	public void stopAutoCycle() {
		cycling = false;
		handler.removeCallbacks(cycleTask);
	}

	public PagerIndicator getPagerIndicator() {
		return pagerIndicator;
	}

	public InfiniteViewPager getmViewPager() {
		return viewPager;
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(cycleTask);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (cycling) {
			startAutoCycle();
		}
	}

	private final class SliderAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return sliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = sliders.get(position).getView();
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
