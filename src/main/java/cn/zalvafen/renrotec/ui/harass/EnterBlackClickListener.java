/*
 * Handles the enter-black dialog buttons. The left button starts EnterBlackTask to move the
 * number's history into the block records. The middle button dismisses any showing dialog and
 * closes the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

class EnterBlackClickListener implements View.OnClickListener {

  final HarassEnterBlackActivity activity;

  EnterBlackClickListener(HarassEnterBlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.btn_left: {
      new EnterBlackTask(this).execute("");
      break;
    }
    case R.id.btn_middle: {
      if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
        this.activity.dialog.dismiss();
      }
      this.activity.finish();
      break;
    }
    }
  }
}
