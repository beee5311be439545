package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

/**
 * Applies scan results to the clear screen; it changes views, so it has to run on the UI thread.
 */
class RubbishClearUpdateTask implements Runnable {
   final RubbishClearMainActivity activity;

   RubbishClearUpdateTask(RubbishClearMainActivity activity) {
      this.activity = activity;
   }

   public void run() {
      // Acts only when scanCount is a nonzero multiple of four, such as 4 or 8. Counts 0 to 3
      // leave the screen untouched.
      if(this.activity.scanCount % 4 == 0 && this.activity.scanCount != 0) {
         // Cleared first so refilling does not append to the old groups.
         this.activity.groupList.clear();
         this.activity.fillChildLists();
         this.activity.listAdapter.setGroupList(this.activity.groupList);
         this.activity.listAdapter.setScanFinished(Boolean.valueOf(true));

         for(int i = 0; i < this.activity.listAdapter.getGroupCount(); ++i) {
            try {
               this.activity.expandableListView.expandGroup(i);
            } catch (IndexOutOfBoundsException ignored) {
               ;
            }
         }

         this.activity.listAdapter.notifyDataSetChanged();
         this.activity.prefs.edit().putBoolean("isvoer", true).commit();
         this.activity.cleanButton.setText("一键清理");
         this.activity.scanIcon.clearAnimation();
         this.activity.statusText.setText("扫描完成");
         this.activity.scanIcon.setVisibility(View.INVISIBLE);
      }

   }
}
