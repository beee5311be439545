/*
 * Dismisses the DialogFactory dialog passed to the constructor on any click, while the
 * prompt-to-black activity itself is not finished.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class Prompt2BlackDismissListener implements View.OnClickListener {

  final HarassPrompt2BlackActivity activity;
  private final DialogFactory dialog;

  Prompt2BlackDismissListener(HarassPrompt2BlackActivity activity, DialogFactory dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View arg0) {
    this.dialog.dismiss();
  }
}
