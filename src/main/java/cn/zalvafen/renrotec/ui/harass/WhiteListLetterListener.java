/*
 * Jumps the white-list contact list to the section of a touched index letter and shows that letter
 * in an overlay, which the activity's loader runnable hides later.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.MyLetterListView.OnTouchingLetterChangedListener;
import renrotec.ContactAdapter;

class WhiteListLetterListener implements OnTouchingLetterChangedListener {

  final HarassConstantWhiteListActivity activity;

  WhiteListLetterListener(HarassConstantWhiteListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String s) {
    // A letter missing from alphaIndexMap has no section, so the touch is ignored.
    if (ContactAdapter.alphaIndexMap.get(s) != null) {
      int position = ContactAdapter.alphaIndexMap.get(s);
      this.activity.contactListView.setSelection(position);
      this.activity.overlayText.setText(ContactAdapter.sectionLetters[position]);
      this.activity.overlayText.setVisibility(View.VISIBLE);
      // The pending hide is cancelled before a new one is posted, so the overlay stays visible
      // until 1500 ms after the last letter change.
      this.activity.handler.removeCallbacks(this.activity.loader);
      this.activity.handler.postDelayed(this.activity.loader, 1500);
    }
  }
}
