/*
 * Closes the delete-confirmation dialog held in the activity's deleteDialog field and leaves the
 * keyword in place.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class KeywordDeleteCancelListener implements View.OnClickListener {

  final KeywordDeleteClickListener parent;

  KeywordDeleteCancelListener(KeywordDeleteClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    this.parent.adapter.activity.deleteDialog.dismiss();
  }
}
