/*
 * Handles taps on the locked-apps list only while loaded is clear, using the same busy flag, popup
 * and 800 ms timing as LockItemClickListener, so UnlockAnimationTask refreshes the lists only
 * after the slide ends.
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
 * This is the reverse of LockItemClickListener. It deletes the package from appLockDao, moves the
 * app back into unlockedApps and slides the row left.
 */
final class UnlockItemClickListener implements AdapterView.OnItemClickListener {

	final AppLockActivity activity;

	UnlockItemClickListener(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.loaded) {
			System.out.println("removingFlag" + activity.loaded);
		} else {
			activity.loaded = true;
			activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			activity.popupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, 0, 0);
			// Position is resolved against lockedListView, so this listener must be set on that
			// list.
			AppInfo appInfo = (AppInfo) activity.lockedListView.getItemAtPosition(position);
			String packName = appInfo.getPackname();
			activity.appLockDao.delete(packName);
			// Both lists change now, but the adapters only see it when UnlockAnimationTask
			// notifies them, which keeps the row on screen while it slides.
			activity.lockedApps.remove(appInfo);
			activity.unlockedApps.add(appInfo);
			// X goes from 0 to -1.0 of the row's width with y unchanged, a slide fully off the
			// left edge.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, -1.0F,
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 0.0F);
			translateAnimation.setDuration(800L);
			view.startAnimation(translateAnimation);
			new UnlockAnimationTask(this).execute(800L);
		}
	}

}
