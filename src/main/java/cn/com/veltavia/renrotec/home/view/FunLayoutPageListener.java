package cn.com.veltavia.renrotec.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;

final class FunLayoutPageListener implements ViewPager.OnPageChangeListener {
	final FunLayout funLayout;
	FunLayoutPageListener(FunLayout funlayout) {
		funLayout = funlayout;
	}
	public final void onPageScrollStateChanged(int i) {
		switch (i) {
		case 1: // '\001'
			if (funLayout.viewPager.getCurrentItem() == 1)
				MainActivity.sm.setTouchModeAbove(2);
			else
				MainActivity.sm.setTouchModeAbove(1);
			break;
		case 2: // '\002'
			if (funLayout.viewPager.getCurrentItem() == 1)
				MainActivity.sm.setTouchModeAbove(2);
			else
				MainActivity.sm.setTouchModeAbove(1);
			break;
		}
	}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		for (int j = 0; j < funLayout.dotViews.size(); j++)
			if (j == i)
				funLayout.dotViews.get(i)
						.setBackgroundResource(R.drawable.dot_focus_new);
			else
				funLayout.dotViews.get(j)
						.setBackgroundResource(R.drawable.dot_blur_new);

		if (i == 0)
			MainActivity.sm.setTouchModeAbove(1);
		else
			MainActivity.sm.setTouchModeAbove(2);
	}

}
