/*
 * Asks for confirmation before deleting one keyword by building a fresh DialogFactory dialog with
 * a prompt title and a confirm message. The OK button gets a KeywordDeleteConfirmListener bound to
 * this keyword, and the Cancel button gets a KeywordDeleteCancelListener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraTag;
import cn.zalvafen.renrotec.support.DialogFactory;

class KeywordDeleteClickListener implements View.OnClickListener {

  final KeywordsAdapter adapter;
  private final PandoraTag keyword;

  KeywordDeleteClickListener(KeywordsAdapter adapter, PandoraTag keyword) {
    this.adapter = adapter;
    this.keyword = keyword;
  }

  @Override
  public void onClick(View v) {
    // Any dialog still showing is dismissed first, because the field is overwritten next and the
    // old dialog could then no longer be reached to close it.
    if (this.adapter.activity.deleteDialog != null && this.adapter.activity.deleteDialog.isShowing()) {
      this.adapter.activity.deleteDialog.dismiss();
    }

    this.adapter.activity.deleteDialog = new DialogFactory(this.adapter.activity);
    this.adapter.activity.deleteDialog.setTitle(R.string.prompt);
    this.adapter.activity.deleteDialog.setMsg(R.string.confirm_delete);
    // Both button listeners act on whatever deleteDialog holds when they are clicked.
    this.adapter.activity.deleteDialog.mBtnOK.setOnClickListener(new KeywordDeleteConfirmListener(this, keyword));
    this.adapter.activity.deleteDialog.mBtnCancel.setOnClickListener(new KeywordDeleteCancelListener(this));
    this.adapter.activity.deleteDialog.show();
  }
}
