/*
 * Click handler that finishes the keyword list activity on any click.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class KeywordsCloseListener implements View.OnClickListener {

  final HarassKeywordsListActivity activity;

  KeywordsCloseListener(HarassKeywordsListActivity activiy) {
    this.activity = activiy;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
