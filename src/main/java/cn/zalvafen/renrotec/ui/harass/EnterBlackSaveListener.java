/*
 * Saves the black-list record for the activity's number, then removes that number from the white
 * list whichever branch was taken.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class EnterBlackSaveListener implements View.OnClickListener {

  final HarassEnterBlackActivity activity;

  EnterBlackSaveListener(HarassEnterBlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A missing record, or one whose id is -1, is added as new; a record with any other id is
    // updated in place.
    if (this.activity.blackRecord == null || this.activity.blackRecord.id == -1) {
      this.activity.addBlackRecord();
    } else {
      this.activity.updateBlackRecord();
    }
    this.activity.whiteListManager.deleteWhitelistEntry(this.activity.phoneNumber);
  }
}
