package renrotec;

import android.view.View;
import android.widget.CheckBox;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Asks for confirmation before deleting; the dialog differs by record type.
 */
class DeleteRecordListener implements View.OnClickListener {
  final OperationDialogListener outer;

  DeleteRecordListener(OperationDialogListener operationDialogListener, PandoraRecord record, int position) {
    this.outer = operationDialogListener;
    this.record = record;
    this.position = position;
  }

  private final PandoraRecord record;

  private final int position;

  @Override
  public void onClick(View v) {
    // Closes the operation dialog before the confirmation opens.
    if (outer.outer.dialogFactory != null
        && outer.outer.dialogFactory.isShowing()) {
      outer.outer.dialogFactory.dismiss();
    }
    // TaggedRecord 弹出带复选框的确认框
    if (record instanceof TaggedRecord) {
      DialogFactory mImportConfirmDialog = new DialogFactory(
          outer.outer.context);
      mImportConfirmDialog.setTitle(outer.outer.context
          .getString(R.string.prompt));
      View contentView = View.inflate(outer.outer.context,
          R.layout.te_dialog_import_record, null);
      mImportConfirmDialog.addView(contentView);
      // 复选框默认勾选
      CheckBox cBox = (CheckBox) contentView.findViewById(R.id.confirm_import);
      // Checked by default, so confirming without touching the box also removes the history.
      cBox.setChecked(true);
      // OK goes to ConfirmDeleteListener, which deletes the list entry. If the box is still
      // checked, it also clears the number's call and SMS history.
      mImportConfirmDialog.mBtnOK
          .setOnClickListener(new ConfirmDeleteListener(this,
              mImportConfirmDialog, record, cBox, position));
      mImportConfirmDialog.mBtnCancel
          .setOnClickListener(new ImportCancelListener(this,
              mImportConfirmDialog));
      mImportConfirmDialog.show();
    } else {
      // 其他记录弹出删除确认框，确定删除则删除
      DialogFactory mConfirmDeleteDialog = new DialogFactory(
          outer.outer.context,
          outer.outer.context.getResources().getString(R.string.prompt),
          outer.outer.context.getResources().getString(
              R.string.balck_confirm_delete));
      // Here OK removes only the list entry; Cancel just closes the dialog.
      mConfirmDeleteDialog.mBtnOK.setOnClickListener(new DeleteConfirmListener(this
          , mConfirmDeleteDialog, record, position));
      mConfirmDeleteDialog.mBtnCancel.setOnClickListener(new DeleteCancelListener(this, mConfirmDeleteDialog));
      mConfirmDeleteDialog.show();
    }
  }
}
