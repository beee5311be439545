/*
 * Saves the white-list record for the activity's number, adding it when whiteRecord is null and
 * updating it otherwise, then removes that number from the black list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class EnterWhiteSaveListener implements View.OnClickListener {
  final HarassEnterWhiteActivity activity;

  EnterWhiteSaveListener(HarassEnterWhiteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (this.activity.whiteRecord == null) {
      this.activity.addWhiteRecord();
    } else {
      this.activity.updateWhiteRecord();
    }
    this.activity.blackListManager.removeBlacklistNumber(this.activity.phoneNumber);
  }
}
