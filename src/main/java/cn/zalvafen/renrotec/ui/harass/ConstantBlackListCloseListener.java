/*
 * Click handler that closes the constant black-list activity and ignores the clicked view, so it
 * can be attached to any close control.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ConstantBlackListCloseListener implements View.OnClickListener {

  final HarassConstantBlackListActivity activity;

  ConstantBlackListCloseListener(HarassConstantBlackListActivity adapter) {
    activity = adapter;
  }

  @Override
  public void onClick(View arg0) {
    this.activity.finish();
  }
}
