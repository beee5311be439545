/*
 * UI-thread task that, once the activity's scanCount is a nonzero multiple of four, rebuilds and
 * expands the grouped results. It also saves a scan-finished flag in preferences and switches the
 * screen from scanning to ready-to-clean.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

class RubbishClearUpdateTask implements Runnable {
   final RubbishClearMainActivity activity;

   RubbishClearUpdateTask(RubbishClearMainActivity activity) {
      this.activity = activity;
   }

   public void run() {
      // For example, a scanCount of 4 or 8 passes, while 0, 3 or 5 leaves the screen untouched.
      if(this.activity.scanCount % 4 == 0 && this.activity.scanCount != 0) {
         this.activity.childLists.clear();
         this.activity.fillChildLists();
         this.activity.adapter.setChildren(this.activity.childLists);
         this.activity.adapter.setShowArrows(Boolean.valueOf(true));

         for(int i = 0; i < this.activity.adapter.getGroupCount(); ++i) {
            // An out-of-range index for one group is swallowed so the loop still tries every
            // remaining group.
            try {
               this.activity.groupList.expandGroup(i);
            } catch (IndexOutOfBoundsException ignored) {
               ;
            }
         }

         this.activity.adapter.notifyDataSetChanged();
         this.activity.prefs.edit().putBoolean("isvoer", true).commit();
         this.activity.cancelButton.setText("一键清理");
         this.activity.scanLine.clearAnimation();
         this.activity.contentText.setText("扫描完成");
         this.activity.scanLine.setVisibility(View.INVISIBLE);
      }

   }
}
