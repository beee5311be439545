package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraRecord;

class DeleteItemListener implements View.OnClickListener {
  final ImportClickListener outer;

  DeleteItemListener(ImportClickListener importClickListener, PandoraRecord record, int position) {
    this.outer = importClickListener;
    this.record = record;
    this.position = position;
  }

  private final PandoraRecord record;

  private final int position;

  @Override
  public void onClick(View v) {
    if (outer.outer.confirmDialogFactory != null
        && outer.outer.confirmDialogFactory.isShowing()) {
      outer.outer.confirmDialogFactory.dismiss();
    }
    // Removes the entry from listManager by record.id, then from items at the position captured
    // when the listener was made.
    outer.outer.listManager.delete(record.id);
    outer.outer.items.remove(position);
    outer.outer.notifyDataSetChanged();
    // Message 0 signals that the list became empty.
    if(outer.outer.items.size() == 0){
      outer.outer.handler.sendEmptyMessage(0);
    }
  }
}
