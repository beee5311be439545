/*
 * Loads the call history off the UI thread into owner.calls, then sends message 2 so
 * ReportCallHandler builds the list adapter.
 */
package cn.zalvafen.renrotec.ui.harass;

class ReportLoadThread extends Thread {
    final HarassReportCallActivity owner;

    ReportLoadThread(HarassReportCallActivity harassReportCallActivity) {
        this.owner=harassReportCallActivity;
    }

    @Override
    public void run() {
        super.run();
        //在这个线程中加载通话数据
        //加载完成后，给消息队列发送一个空消息
        owner.calls = owner.callLogManager.getCallHistory();
        owner.handler.sendEmptyMessage(2);
    }
}
