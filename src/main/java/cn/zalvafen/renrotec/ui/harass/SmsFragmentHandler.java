/*
 * Applies HarassSmsFragment's state to its views. Every message updates the title with the record
 * count and then notifies the adapter; message 0 also shows or hides the empty view, and message
 * 10 applies the outcome of the pending report.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class SmsFragmentHandler extends Handler {
    final HarassSmsFragment fragment;

    SmsFragmentHandler(HarassSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // This runs before the switch, so any message code, including unknown ones, refreshes the
        // title.
        fragment.titleView.setText(fragment.getString(R.string.sms_title, Integer.valueOf(fragment.smsHistories.size())));
        switch (msg.what) {
            default:
                break;
            case 0:
                if (fragment.smsHistories.size() > 0)
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                else
                    fragment.emptyView.setVisibility(View.VISIBLE);
                break;
            case 10:
                if (fragment.reportSucceeded) {
                    // pendingPosition must be a valid index into both lists here; at its reset
                    // value of -1, get throws IndexOutOfBoundsException.
                    fragment.smsHistories.get(fragment.pendingPosition).flag = 1;
                    fragment.smsHistoryManager.updateSms(fragment.smsHistories.get(fragment.pendingPosition));
                    fragment.displayItems.get(fragment.pendingPosition).reported = 1;
                    Toast.makeText(fragment.getActivity(), cn.com.veltavia.renrotec.R.string.harass_sms_report_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), cn.com.veltavia.renrotec.R.string.harass_sms_report_busy, Toast.LENGTH_SHORT).show();
                }
                fragment.resetPending();
                break;
        }
        fragment.smsAdapter.notifyDataSetChanged();
    }
}
