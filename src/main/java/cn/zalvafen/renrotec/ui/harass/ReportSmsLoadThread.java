/*
 * Reads the system SMS list into activity.smsRecords off the main thread, then posts message 3 so
 * ReportSmsHandler builds the list adapter on its own thread.
 */
package cn.zalvafen.renrotec.ui.harass;

class ReportSmsLoadThread extends Thread {
    final HarassReportSmsActivity activity;

    ReportSmsLoadThread(HarassReportSmsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.smsRecords = activity.smsHistoryStore.getSystemSmsList();
        activity.handler.sendEmptyMessage(3);
    }
}
