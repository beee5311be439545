package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class ImportCancelListener implements View.OnClickListener {
  final DeleteRecordListener outer;

  ImportCancelListener(DeleteRecordListener deleteRecordListener, DialogFactory mImportConfirmDialog) {
    this.outer = deleteRecordListener;
    this.dialog = mImportConfirmDialog;
  }

  private final DialogFactory dialog;

  @Override
  public void onClick(View v) {
    // Only closes the checkbox confirmation; nothing is deleted and items are left unchanged.
    if (dialog != null && dialog.isShowing()){ 
      dialog.dismiss(); 
    } 
  }
}
