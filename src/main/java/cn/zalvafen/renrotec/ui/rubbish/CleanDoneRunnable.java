/*
 * Switches the cleaning screen to its finished state on the UI thread, reaching every view and
 * byte counter through the listener's activity reference; CleanListener posts it when cleaning
 * ends.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.text.format.Formatter;
import android.view.View;

class CleanDoneRunnable implements Runnable {

    final CleanListener listener;

    CleanDoneRunnable(CleanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.allSizeText.setVisibility(View.GONE);
        listener.activity.overLayout.setVisibility(View.VISIBLE);
        // When no cleaned bytes were reported, the headline uses the scanned total instead, so a
        // run that got no size reports still shows a figure.
        if (listener.activity.cleanedBytes == 0) {
            listener.activity.overSizeText.setText("成功清理"
                    + Formatter.formatFileSize(listener.activity,
                    listener.activity.scannedBytes) + "垃圾");
        } else {
            listener.activity.overSizeText.setText("成功清理"
                    + Formatter.formatFileSize(listener.activity,
                    listener.activity.cleanedBytes) + "垃圾");
        }
        listener.activity.adapter.setClearFinished(true);
        listener.activity.adapter.notifyDataSetChanged();
        listener.activity.sizeLayout.setVisibility(View.GONE);
        listener.activity.contentText.setText("清理完成");
    }
}
