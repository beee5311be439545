/*
 * Moves the ViewPager to the fixed page index given at construction; SoftManagersActivity gives 0
 * to the app tab and 1 to the APK tab.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

	final SoftManagersActivity activity;
	private int tabIndex;

	public TabClickListener(SoftManagersActivity activity, int index) {
		this.activity = activity;
		this.tabIndex = 0;
		this.tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(tabIndex);
	}

}
