/*
 * Caches a keyword row's text view and delete button so that getView can rebind the row without
 * calling findViewById.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.Button;
import android.widget.TextView;

class KeywordsViewHolder {

  final KeywordsAdapter adapter;

  KeywordsViewHolder(KeywordsAdapter adapter) {
    this.adapter = adapter;
  }

  public TextView keywordText;
  public Button deleteButton;

}
