/*
 * Click handler that finishes the constant white-list activity, whichever view was clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ConstantWhiteListCloseListener implements View.OnClickListener {

  final HarassConstantWhiteListActivity activity;

  ConstantWhiteListCloseListener(HarassConstantWhiteListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
