/*
 * Click handler that finishes the given RubbishMainActivity, closing the main scan screen.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

class RubbishMainFinishListener implements View.OnClickListener {
   final RubbishMainActivity activity;

   RubbishMainFinishListener(RubbishMainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
