/*
 * Dismisses the DialogFactory dialog passed to the constructor on any click, while the enter-black
 * activity itself stays open.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class EnterBlackDismissListener implements View.OnClickListener {

  final HarassEnterBlackActivity activity;
  private final DialogFactory dialog;

  EnterBlackDismissListener(HarassEnterBlackActivity activity, DialogFactory dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View arg0) {
    this.dialog.dismiss();
  }
}
