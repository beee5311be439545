/*
 * Keeps the activity's addToBlackCheck checkbox in step with a radio group: choosing rb1 or rb2
 * ticks it, choosing rb3 or rb4 clears it, and any other id leaves it unchanged.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.RadioGroup;

import cn.com.veltavia.renrotec.R;

class PromptRadioListener implements RadioGroup.OnCheckedChangeListener {

  final HarassPrompt2BlackActivity activity;

  PromptRadioListener(HarassPrompt2BlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
    case R.id.rb1:
    case R.id.rb2:
      this.activity.addToBlackCheck.setChecked(true);
      break;
    case R.id.rb3:
    case R.id.rb4:
      this.activity.addToBlackCheck.setChecked(false);
      break;
    }
  }
}
