/*
 * Once UnlockItemClickListener's delayed task completes, refreshes both adapters, clears the
 * loaded busy flag and dismisses the popup, as LockAnimationTask does.
 */
package cn.com.veltavia.renrotec.applock;

import cn.com.veltavia.renrotec.util.DelayedTask;

final class UnlockAnimationTask extends DelayedTask {
	
	private final UnlockItemClickListener parent;
	
	UnlockAnimationTask(UnlockItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onPostExecute() {
		parent.activity.unlockAdapter.notifyDataSetChanged();
		parent.activity.lockedAdapter.notifyDataSetChanged();
		parent.activity.loaded = false;
		parent.activity.popupWindow.dismiss();
	}

}
