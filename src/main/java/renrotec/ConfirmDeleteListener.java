package renrotec;

import android.view.View;
import android.widget.CheckBox;

import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

class ConfirmDeleteListener implements View.OnClickListener{
  final DeleteRecordListener outer;

  ConfirmDeleteListener(DeleteRecordListener deleteRecordListener, DialogFactory mConfirmDeleteDialog,
      PandoraRecord record, CheckBox cBox, int position) {
    this.outer = deleteRecordListener;
    this.dialog = mConfirmDeleteDialog;
    this.record = record;
    this.checkBox = cBox;
    this.position = position;
  }

  private final DialogFactory dialog;

  private final PandoraRecord record;

  private final CheckBox checkBox;

  private final int position;

  @Override
  public void onClick(View arg0) {
    if (dialog != null && dialog.isShowing()){ 
      dialog.dismiss(); 
    }
    // The list entry is deleted whatever the checkbox state.
    outer.outer.outer.listManager.delete(record.id);
    // 勾选时在后台处理该号码的记录
    if (checkBox.isChecked()) {
      // Runs asynchronously, so items change and the UI refreshes before the history deletion
      // finishes.
      ImportRecordsTask task = new ImportRecordsTask(this, record);
      task.execute("");
    }
    // The position was captured when the menu opened; message 0 signals an empty list.
    outer.outer.outer.items.remove(position);
    outer.outer.outer.notifyDataSetChanged();
    if(outer.outer.outer.items.size() == 0){
      outer.outer.outer.handler.sendEmptyMessage(0);
    }
  }
}
