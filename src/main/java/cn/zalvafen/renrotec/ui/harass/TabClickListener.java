/*
 * Switches the activity's view pager to the page index fixed at construction whenever the tab is
 * clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

  final HarassActivity activity;

  private int index = 0;

  public TabClickListener(HarassActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View arg0) {
    this.activity.viewPager.setCurrentItem(index);
  }
}
