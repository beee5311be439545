/*
 * Runnable that hides the white-list activity's letter overlay by setting it to GONE, which also
 * frees its layout space.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class WhiteListOverlayHider implements Runnable {

  final HarassConstantWhiteListActivity activity;

  WhiteListOverlayHider(HarassConstantWhiteListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.overlayText.setVisibility(View.GONE);
  }
}
