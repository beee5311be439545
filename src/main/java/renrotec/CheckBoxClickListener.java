package renrotec;

import android.view.View;
import android.widget.CheckBox;

import cn.zalvafen.renrotec.pandora.PandoraRecord;

/**
 * 删除单条记录的确认点击监听
 */
class CheckBoxClickListener implements View.OnClickListener {
    final ImportClickListener importListener;
    private final PandoraRecord info;
    private final CheckBox checkBox;
    private final int position;

    CheckBoxClickListener(final ImportClickListener importListener, final PandoraRecord info,
        final CheckBox checkBox, final int position) {
        this.importListener = importListener;
        this.info = info;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The confirm dialog is closed before the list changes.
        if (importListener.adapter.dialog != null && importListener.adapter.dialog.isShowing()) {
            importListener.adapter.dialog.dismiss();
        }

        // The record is removed from recordManager whether or not the box is checked; only the
        // stored deletion depends on it.
        importListener.adapter.recordManager.remove(info.kind);

        if (checkBox.isChecked()) {
            final DeleteRecordsTask mTask = new DeleteRecordsTask(this, info);
            mTask.execute("");
        }
        // position must still point at this record; removal shifts every later row, so older
        // listeners see stale positions until the list is rebound.
        importListener.adapter.records.remove(position);
        importListener.adapter.notifyDataSetChanged();
        if (importListener.adapter.records.size() == 0) {
            // Message 0 is sent only when the last record has gone.
            importListener.adapter.handler.sendEmptyMessage(0);
        }
    }
}
