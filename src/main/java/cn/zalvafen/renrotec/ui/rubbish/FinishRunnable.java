/*
 * Closes the clear screen activity on the UI thread once the scan listener reports that scanning
 * was paused.
 */
package cn.zalvafen.renrotec.ui.rubbish;

class FinishRunnable implements Runnable {
    final ScanListener listener;

    FinishRunnable(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }

}
