/*
 * Click handler that finishes the given RubbishClearMainActivity, so any view wired to it closes
 * that screen.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

class RubbishClearFinishListener implements View.OnClickListener {
   final RubbishClearMainActivity activity;

   RubbishClearFinishListener(RubbishClearMainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
