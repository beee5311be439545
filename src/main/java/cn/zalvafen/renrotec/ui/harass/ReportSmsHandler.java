/*
 * Does the view work for HarassReportSmsActivity on the thread that created the handler, so the
 * loader thread and the reply callback never touch views. After a report reply it dismisses the
 * wait dialog, shows a success or busy toast plus any blacklist notes, and resets the activity's
 * state. On success it also marks each reported number as handled and closes the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Iterator;

class ReportSmsHandler extends Handler {
    final HarassReportSmsActivity activity;

    ReportSmsHandler(HarassReportSmsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Message 1 comes from ReportSmsCallback after every reply, and 3 from ReportSmsLoadThread
        // once smsRecords is set. Message 2 only shows a toast.
        switch (msg.what) {
            case 1:

                // reportAccepted is set by ReportSmsCallback only for a reply whose Result is true.
                if (activity.reportAccepted) {
                    activity.waitDialog.dismiss();
                    // Numbers are marked handled only after a reply whose Result was true; a busy
                    // reply leaves them as they were.
                    Iterator iterator = activity.reportedNumbers.iterator();
                    while (iterator.hasNext()) {
                        activity.markNumberHandled((String) iterator.next());
                    }
                    Toast.makeText(activity,
                            cn.com.veltavia.renrotec.R.string.harass_sms_report_success, Toast.LENGTH_SHORT).show();
                    // This note is shown in addition to the success toast, not instead of it.
                    if (activity.alreadyBlacklisted)
                        Toast.makeText(
                                activity,
                                cn.com.veltavia.renrotec.R.string.already_exists_in_blacklist,
                                Toast.LENGTH_SHORT).show();

                    // A nonzero addResult shows the auto-blacklist toast in both branches, so it
                    // appears even when the report was busy.
                    if (activity.addResult != 0)
                        Toast.makeText(activity,
                                cn.com.veltavia.renrotec.R.string.auto_insert_blackname, Toast.LENGTH_SHORT)
                                .show();

                    activity.finish();
                } else {
                    activity.waitDialog.dismiss();
                    Toast.makeText(activity,
                            cn.com.veltavia.renrotec.R.string.harass_sms_report_busy, Toast.LENGTH_SHORT).show();
                    if (activity.addResult != 0)
                        Toast.makeText(activity,
                                cn.com.veltavia.renrotec.R.string.auto_insert_blackname, Toast.LENGTH_SHORT)
                                .show();

                }
                // Runs in both branches, and on success also after finish() has been called.
                activity.resetState();
                break;
            case 2:
                Toast.makeText(activity, cn.com.veltavia.renrotec.R.string.market_sms_null,
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // A new adapter is built on every message 3, and its constructor replaces the
                // static SmsReportAdapter.selectedItems with an empty list, so earlier selections
                // are lost.
                activity.smsAdapter = new SmsReportAdapter(activity, cn.com.veltavia.renrotec.R.layout.te_activity_harass_sms_item, activity.smsRecords);
                activity.smsListView.setAdapter(activity.smsAdapter);
                break;
        }
    }
}
