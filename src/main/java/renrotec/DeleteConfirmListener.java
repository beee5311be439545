package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

class DeleteConfirmListener implements View.OnClickListener {
  final DeleteRecordListener outer;

  DeleteConfirmListener(DeleteRecordListener deleteRecordListener, DialogFactory mConfirmDeleteDialog,
      PandoraRecord record, int position) {
    this.outer = deleteRecordListener;
    this.dialog = mConfirmDeleteDialog;
    this.record = record;
    this.position = position;
  }

  private final DialogFactory dialog;

  private final PandoraRecord record;

  private final int position;

  @Override
  public void onClick(View v) {
    if (dialog != null && dialog.isShowing()){ 
      dialog.dismiss(); 
    } 
    // Deletes only the list entry by record.id; call and SMS history are kept.
    outer.outer.outer.listManager.delete(record.id);
    outer.outer.outer.items.remove(position);
    outer.outer.outer.notifyDataSetChanged();
    // Message 0 signals that the list became empty.
    if(outer.outer.outer.items.size() == 0){
      outer.outer.outer.handler.sendEmptyMessage(0);
    }
  }
}
