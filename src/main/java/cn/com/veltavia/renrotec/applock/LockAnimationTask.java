/*
 * Once LockItemClickListener's delayed task completes, refreshes both adapters so the moved app
 * changes lists, clears the loaded busy flag and dismisses the popup shown when the move began.
 */
package cn.com.veltavia.renrotec.applock;

import cn.com.veltavia.renrotec.util.DelayedTask;

final class LockAnimationTask extends DelayedTask {

    private final LockItemClickListener parent;

    LockAnimationTask(LockItemClickListener parent) {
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
