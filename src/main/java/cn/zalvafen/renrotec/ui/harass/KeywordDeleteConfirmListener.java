/*
 * Confirms deletion of one keyword: it removes the keyword through the keyword manager, reloads
 * the list with refreshList, then closes the dialog held in deleteDialog. The keyword is captured
 * when the dialog is built, so the intended keyword is deleted even if the list changes before OK
 * is pressed.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraTag;

class KeywordDeleteConfirmListener implements View.OnClickListener {

  final KeywordDeleteClickListener parent;
  private final PandoraTag keyword;

  KeywordDeleteConfirmListener(KeywordDeleteClickListener parent, PandoraTag keyword) {
    this.parent = parent;
    this.keyword = keyword;
  }

  @Override
  public void onClick(View v) {
    // Deletes by the keyword's own id, not its row position.
    this.parent.adapter.activity.keywordManager.deleteById(keyword.id);
    this.parent.adapter.activity.refreshList();
    this.parent.adapter.activity.deleteDialog.dismiss();
  }
}
