/*
 * Runs the OptimizeActivity one-key optimize flow as handler message codes, where steps 1, 5 and 2
 * each create a fresh callback that posts the next code. Code 1 loads packages into
 * CacheScanCallbackImpl, which posts 5. Code 5 kills loadedGarbage via RamCleanCallbackImpl, which
 * posts 2. Code 2 cleans cacheGarbage via CacheCleanCallbackImpl, which posts 4. Code 4 posts 6,
 * code 6 switches to the success layout, and 7 follows after 500 ms.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OptimizeMessageHandler implements Handler.Callback {

	final OptimizeActivity activity;

	OptimizeMessageHandler(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

			case 1:
				this.activity.cleanManager.loadInstalledPackages(new CacheScanCallbackImpl(this.activity));
				break;

			case 2:
				this.activity.startScan();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.cleanManager.cleanCache(new CacheCleanCallbackImpl(this.activity), this.activity.cacheGarbage);
				break;

			// CacheCleanCallbackImpl sends code 4: it refreshes the display, then code 6 shows success.
			case 4:
				this.activity.startScan();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.uiHandler.sendEmptyMessage(6);
				break;

			case 5:
				this.activity.cleanManager.killProcesses(new RamCleanCallbackImpl(this.activity), this.activity.loadedGarbage);
				break;

			case 6:
				this.activity.startScan();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.speedCleaningText.setVisibility(View.GONE);
				this.activity.progressLayout.setVisibility(View.GONE);
				this.activity.successLayout.setVisibility(View.VISIBLE);
				this.activity.onekeyAnim.stopAnim();
				this.activity.uiHandler.sendEmptyMessageDelayed(7, 500L);
				break;

			case 7:
				this.activity.bitTwoLayout.setVisibility(View.VISIBLE);
				this.activity.showScanDone();
				// cancelling stays true until the dialog's dismiss listener clears it, and only
				// then is the dismiss skipped.
				if (this.activity.cancelling) {

					this.activity.dialogFactory.dismiss();
				}
				break;
		}

		return false;
	}
}
