package renrotec;

import android.view.View;
import android.widget.CheckBox;

import cn.zalvafen.renrotec.pandora.PandoraRecord;

/**
 * 删除单条记录的确认点击监听
 */
class CheckBoxClickListener implements View.OnClickListener {
    final ImportClickListener outer;
    private final PandoraRecord info;
    private final CheckBox checkBox;
    private final int position;

    CheckBoxClickListener(final ImportClickListener importListener, final PandoraRecord info,
        final CheckBox checkBox, final int position) {
        this.outer = importListener;
        this.info = info;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The confirm dialog is closed before the list changes.
        if (outer.outer.confirmDialogFactory != null && outer.outer.confirmDialogFactory.isShowing()) {
            outer.outer.confirmDialogFactory.dismiss();
        }

        // The record is removed from listManager whether or not the box is checked; only the
        // stored deletion depends on it.
        outer.outer.listManager.delete(info.id);

        if (checkBox.isChecked()) {
            final DeleteRecordsTask mTask = new DeleteRecordsTask(this, info);
            mTask.execute("");
        }
        // position must still point at this record; removal shifts every later row, so older
        // listeners see stale positions until the list is rebound.
        outer.outer.items.remove(position);
        outer.outer.notifyDataSetChanged();
        if (outer.outer.items.size() == 0) {
            // Message 0 is sent only when the last record has gone.
            outer.outer.handler.sendEmptyMessage(0);
        }
    }
}
