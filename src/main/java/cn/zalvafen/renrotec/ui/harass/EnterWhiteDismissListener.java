/*
 * Dismisses the DialogFactory dialog passed to the constructor on any click, while the enter-white
 * activity itself stays open.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class EnterWhiteDismissListener implements View.OnClickListener {

  final HarassEnterWhiteActivity activity;
  private final DialogFactory dialog;

  EnterWhiteDismissListener(HarassEnterWhiteActivity activity, DialogFactory dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View arg0) {
    this.dialog.dismiss();
  }
}
