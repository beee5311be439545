/*
 * While loaded is clear, each tap sets it, shows the activity's popup with a transparent
 * background, updates the store and both lists, and slides the row for 800 ms. LockAnimationTask
 * gets the same 800 ms, so the adapters refresh after the slide. Taps during a move only print the
 * flag.
 */
package cn.com.veltavia.renrotec.applock;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.bean.AppInfo;

/**
 * Moves a tapped app out of unlockedApps into lockedApps and records it in appLockDao. loaded
 * works as a busy flag, so only one move animates at a time.
 */
final class LockItemClickListener implements AdapterView.OnItemClickListener {

	final AppLockActivity activity;

	LockItemClickListener(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.loaded) {
			System.out.println("removingFlag" + activity.loaded);
		} else {
			activity.loaded = true;
			activity.popupWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			activity.popupWindow.showAtLocation(parent, Gravity.LEFT
					| Gravity.TOP, 0, 0);
			// Position is resolved against unlockListView, so this listener must be set on that
			// list.
			AppInfo appInfo = (AppInfo) activity.unlockListView
					.getItemAtPosition(position);
			String packName = appInfo.getPackname();
			activity.appLockDao.add(packName);
			// The lists change now, but the adapters are only notified later by LockAnimationTask,
			// so the row stays visible while it slides.
			activity.lockedApps.add(appInfo);
			activity.unlockedApps.remove(appInfo);
			// X goes from 0 to 1.0 of the row's own width with y unchanged, a slide fully off the
			// right edge.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 1.0F,
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 0.0F);
			translateAnimation.setDuration(800L);
			view.startAnimation(translateAnimation);
			new LockAnimationTask(this).execute(800L);
		}
	}

}
