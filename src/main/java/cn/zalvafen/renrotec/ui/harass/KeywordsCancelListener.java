/*
 * Cancels the add-keyword dialog: if it is showing, the typed text is cleared and the dialog is
 * dismissed; otherwise the click does nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class KeywordsCancelListener implements View.OnClickListener {

  final HarassKeywordsListActivity activity;

  KeywordsCancelListener(HarassKeywordsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (this.activity.addDialog.isShowing()) {
      this.activity.keywordInput.setText("");
      this.activity.addDialog.dismiss();
    }
  }
}
