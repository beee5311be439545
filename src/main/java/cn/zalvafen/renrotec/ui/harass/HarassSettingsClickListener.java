/*
 * Opens the harass settings screen only when HarassActivity's static flags smsReady and callReady
 * are both true; until then a click does nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.view.View;

class HarassSettingsClickListener implements View.OnClickListener {

  final HarassActivity activity;

  HarassSettingsClickListener(HarassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    if (HarassActivity.smsReady && HarassActivity.callReady) {
      Intent i = new Intent(this.activity, HarassSettingsActivity.class);
      this.activity.startActivity(i);
    }
  }
}
