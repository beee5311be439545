/*
 * Click handler that finishes the enter-white activity on any click, ignoring which view was
 * clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class EnterWhiteCloseListener implements View.OnClickListener {
  final HarassEnterWhiteActivity activity;

  EnterWhiteCloseListener(HarassEnterWhiteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
