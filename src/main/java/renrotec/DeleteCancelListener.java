package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class DeleteCancelListener implements View.OnClickListener {
  final DeleteRecordListener outer;

  DeleteCancelListener(DeleteRecordListener deleteRecordListener, DialogFactory mConfirmDeleteDialog) {
    this.outer = deleteRecordListener;
    this.dialog = mConfirmDeleteDialog;
  }

  private final DialogFactory dialog;

  @Override
  public void onClick(View v) {
    // Closes the plain delete confirmation without touching listManager or items.
    if (dialog != null && dialog.isShowing()){ 
      dialog.dismiss(); 
    } 
  }
}
