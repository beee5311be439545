/*
 * Adds the activity's number to the black list, then removes the same number from the white list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class Prompt2BlackSaveListener implements View.OnClickListener {

  final HarassPrompt2BlackActivity activity;

  Prompt2BlackSaveListener(HarassPrompt2BlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    this.activity.addToBlackList(this.activity.number);
    this.activity.whiteManager.deleteWhitelistEntry(this.activity.number);
  }
}
