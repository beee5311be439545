/*
 * UI-thread task that turns the main screen from scanning to ready-to-clean. It shows the
 * scan-complete text, hides the five lists along with the cancel and finish buttons, and saves a
 * scan-finished flag in preferences. It then reveals the kill button and every section arrow and
 * stops the icon animation.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

class RubbishMainCompleteTask implements Runnable {
	final RubbishMainActivity activity;

	RubbishMainCompleteTask(RubbishMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Same gate as the list callbacks: runs only once readyListCount is a nonzero multiple of
		// four, such as after all four lists.
		if (activity.readyListCount % 4 == 0 && activity.readyListCount != 0) {
			activity.proText.setText("扫描完成");
			activity.memoryList.setVisibility(View.GONE);
			activity.bootList.setVisibility(View.GONE);
			activity.apkList.setVisibility(View.GONE);
			activity.neiList.setVisibility(View.GONE);
			activity.huanList.setVisibility(View.GONE);

			// commit writes synchronously, so the flag is stored before the button states change.
			this.activity.prefs.edit()
					.putBoolean("isvoer", true).commit();
			activity.cancelButton.setVisibility(View.GONE);
			activity.killButton.setVisibility(View.VISIBLE);
			activity.finishButton.setVisibility(View.GONE);
			activity.upIconAnimation.stop();
			activity.neiArrow.setVisibility(View.VISIBLE);
			activity.titleArrow.setVisibility(View.VISIBLE);
			activity.bootArrow.setVisibility(View.VISIBLE);
			activity.huanArrow.setVisibility(View.VISIBLE);
			activity.apkArrow.setVisibility(View.VISIBLE);
		}
	}
}
