/*
 * Checks the text typed in the add-keyword dialog. When the text passes, it is stored as a new
 * keyword, the input is cleared, the list is refreshed and the dialog is closed.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraTag;

class KeywordsAddListener implements View.OnClickListener {

  final HarassKeywordsListActivity activity;

  KeywordsAddListener(HarassKeywordsListActivity activiy) {
    this.activity = activiy;
  }

  @Override
  public void onClick(View v) {
    String keyword = this.activity.keywordInput.getText().toString();
    // The same message rejects input that contains a space character anywhere, is empty or is
    // longer than six characters, so "abcdef" passes and "abcdefg" does not. A keyword that
    // getKeywords().contains reports as present gets its own message.
    if (keyword.indexOf(" ") != -1) {
      Toast.makeText(this.activity.getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
    } else if (keyword.length() == 0) {
      Toast.makeText(this.activity.getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
    } else if (keyword.length() > 6) {
      Toast.makeText(this.activity.getApplicationContext(), R.string.keywords_not_is_allowed, Toast.LENGTH_SHORT).show();
    } else if (this.activity.keywordManager.getKeywords().contains(keyword)) {
      Toast.makeText(this.activity.getApplicationContext(), R.string.keywords_already_exist, Toast.LENGTH_SHORT).show();
    } else {
      PandoraTag t = new PandoraTag();
      t.text = keyword;
      this.activity.keywordManager.addKeyword(t);
      this.activity.keywordInput.setText("");
      this.activity.refreshList();

      // The dialog is closed only if it is showing; a rejected entry leaves the dialog open with
      // the typed text intact.
      if (this.activity.addDialog.isShowing()) {
        this.activity.addDialog.dismiss();
      }
    }
  }
}
