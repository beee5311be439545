/*
 * Runnable that hides the black-list activity's letter overlay by setting it to GONE, which also
 * frees its layout space.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class BlackListOverlayHider implements Runnable {

  final HarassConstantBlackListActivity activity;

  BlackListOverlayHider(HarassConstantBlackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.overlayText.setVisibility(View.GONE);
  }
}
