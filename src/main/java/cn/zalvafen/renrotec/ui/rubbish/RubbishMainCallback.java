/*
 * Receives scan events for RubbishMainActivity. Start, single-item and pause events are posted to
 * the UI thread as small Runnable tasks. The four collected-list events instead replace one of the
 * activity's item lists, bump readyListCount and call updateUi directly on whatever thread
 * delivers them.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;
import cn.zalvafen.renrotec.module.rubbish.RubbishScanListener;

import java.util.List;

class RubbishMainCallback implements RubbishScanListener {
   final RubbishMainActivity activity;

   RubbishMainCallback(RubbishMainActivity activity) {
      this.activity = activity;
   }

   public void onStart() {
      this.activity.runOnUiThread(new RubbishMainStartAnimationTask(this));
   }

   public void onItemFound(RubbishItem item) {
      this.activity.runOnUiThread(new RubbishMainItemFoundTask(this, item));
   }

   public void onListReady(List<RubbishItem> list) {
	  // Each of the four list callbacks adds one, so after one report from each the count is 4,
	  // the value the completion gate waits for.
	  activity.readyListCount = activity.readyListCount + 1;
      this.activity.neiItems = list;
      this.activity.updateUi();
   }

   public void onPause() {
      this.activity.runOnUiThread(new RubbishMainFinishTask(this));
   }

   public void onAppsCollected(List<RubbishItem> list) {
	   activity.readyListCount = activity.readyListCount + 1;
      this.activity.huanItems = list;
      this.activity.updateUi();
   }

   public void onFilesCollected(List<RubbishItem> list) {
	   activity.readyListCount = activity.readyListCount + 1;
      this.activity.memoryItems = list;
      this.activity.updateUi();
   }

   public void onApksCollected(List<RubbishItem> list) {
      activity.readyListCount = activity.readyListCount + 1;
      this.activity.apkItems = list;
      this.activity.updateUi();
   }
}
