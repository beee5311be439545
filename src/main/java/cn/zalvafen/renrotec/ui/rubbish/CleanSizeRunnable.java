/*
 * Applies one cleaned-bytes report on the UI thread: it empties every group's item list, collapses
 * all groups, adds the reported bytes to the activity's running total and redraws the size
 * display.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.text.format.Formatter;
import android.view.View;

import java.util.List;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

class CleanSizeRunnable implements Runnable {
    private final long bytes;
    final CleanListener listener;

    CleanSizeRunnable(CleanListener listener, long bytes) {
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        // 刷新界面，变成清理完成界面

        for (List<RubbishItem> lists : listener.activity.childLists) {
            lists.clear();
        }
        for (int i = 0; i < listener.activity.adapter.getGroupCount(); i++) {
            listener.activity.groupList.collapseGroup(i);
        }
        listener.activity.adapter.notifyDataSetChanged();
        // Reports accumulate, so three reports of 100 bytes raise cleanedBytes by 300 in all;
        // CleanDoneRunnable reads this total for its headline.
        listener.activity.cleanedBytes = bytes + listener.activity.cleanedBytes;
        listener.activity.scannedBytes.longValue();
        String formattedSize = Formatter.formatFileSize(listener.activity,
                listener.activity.scannedBytes);
        // The display shows the scanned total, split so the last two characters go to the unit
        // view; a formatted text of "1.23 MB" becomes "1.23 " and "MB".
        listener.activity.allSizeText.setText(formattedSize.substring(0,
                formattedSize.length() - 2));
        listener.activity.unitText
                .setText(formattedSize.substring(formattedSize.length() - 2, formattedSize.length()));
        listener.activity.cancelButton.setVisibility(View.GONE);
    }

}
