/*
 * Click handler that finishes the enter-black activity on any click, whatever view was clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class EnterBlackCloseListener implements View.OnClickListener {

  final HarassEnterBlackActivity activity;

  EnterBlackCloseListener(HarassEnterBlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
