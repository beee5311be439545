package cn.zalvafen.renrotec.ui.rubbish;

import android.content.Intent;
import android.view.View;

class RubbishGuideStartListener implements View.OnClickListener {
	final RubbishGuideActivity activity;
	RubbishGuideStartListener(RubbishGuideActivity activity){
		this.activity = activity;
	}
   public void onClick(View view) {
      // Opens the junk scan-and-clean screen, then finishes the guide so Back skips it.
      activity.startActivity(new Intent(activity, RubbishClearMainActivity.class));
      activity.finish();
   }
}
