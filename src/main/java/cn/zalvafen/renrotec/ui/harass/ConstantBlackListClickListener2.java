/*
 * Handles the two buttons of a confirm dialog on the constant black-list screen. The left button
 * removes the selected entries from the white list and closes the activity, and the middle button
 * only dismisses the dialog.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

class ConstantBlackListClickListener2 implements View.OnClickListener {

  final HarassConstantBlackListActivity activity;

  ConstantBlackListClickListener2(HarassConstantBlackListActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.btn_left: {
      this.activity.removeSelectedFromWhiteList();
      this.activity.finish();
      break;
    }
    case R.id.btn_middle: {
      // The null and showing checks make a middle click harmless when there is no dialog or it is
      // already closed.
      if (this.activity.dialogFactory != null && this.activity.dialogFactory.isShowing()) {
        this.activity.dialogFactory.dismiss();
      }
      break;
    }
    }
  }
}
