/*
 * Updates the scan progress display on the UI thread for one found item: the item's name, the
 * running scanned total and its unit.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.text.format.Formatter;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

class ScanProgressRunnable implements Runnable {

    private final RubbishItem item;
    final ScanListener listener;

    ScanProgressRunnable(ScanListener listener, RubbishItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {

        if (item != null) {
            listener.activity.contentText.setText("正在扫描 ：" + item.name);
            // Only items without a path add to scannedBytes; items with a path update the name and
            // display but leave the total unchanged.
            if (item.path == null) {
                listener.activity.scannedBytes += item.size;
            }

            String formattedSize = Formatter.formatFileSize(listener.activity,
                    listener.activity.scannedBytes);
            // The last two characters of the formatted size go to the unit view and the rest goes
            // to the number view.
            listener.activity.allSizeText.setText(formattedSize.substring(0,
                    formattedSize.length() - 2));
            listener.activity.unitText.setText(formattedSize.substring(
                    formattedSize.length() - 2, formattedSize.length()));

        }

    }

}
