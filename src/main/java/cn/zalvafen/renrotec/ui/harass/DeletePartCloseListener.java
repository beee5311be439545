/*
 * Closes the partial-delete activity on any click, ignoring which view was clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class DeletePartCloseListener implements View.OnClickListener {

  final HarassDeletePart activity;

  DeletePartCloseListener(HarassDeletePart activiy) {
    this.activity = activiy;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
