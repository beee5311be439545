/*
 * Click handler that finishes the given RubbishGuideActivity, closing the guide screen without
 * starting another.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

class RubbishGuideFinishListener implements View.OnClickListener {
	final RubbishGuideActivity activity;
	RubbishGuideFinishListener(RubbishGuideActivity activity){
		this.activity = activity;
	}
   public void onClick(View view) {
      activity.finish();
   }
}
