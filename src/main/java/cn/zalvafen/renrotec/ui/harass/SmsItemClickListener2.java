/*
 * Handles the three buttons of an expanded SMS row. The row position comes from the button tag and
 * indexes smsHistories directly, so that list must stay in the same order as displayItems. Delete
 * removes the stored record and the row, recovery reports the message to the server, and more
 * opens the menu handled by OperateItemClickListener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import renrotec.DataRecord;

class SmsItemClickListener2 implements View.OnClickListener {
    SmsItemClickListener2(SmsAdapter adapter) {
        this.adapter = adapter;
    }
    final SmsAdapter adapter;

    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // The position is saved on the fragment before any action runs.
        this.adapter.fragment.pendingPosition = position;
        SmsHistory history = this.adapter.fragment.smsHistories
                .get(position);

        switch (view.getId()) {
        case R.id.hide_delete:
            // Entries with a non-empty reply-to are removed through interceptStore. Others go
            // through smsHistoryManager.
            if (history.getReplyTo() != null
                    && !history.getReplyTo().equals("")) {
                this.adapter.fragment.interceptStore.deleteRecord(history.getReplyTo());

            } else {
                this.adapter.fragment.smsHistoryManager.deleteSms(history.id);
            }
            // The row leaves both lists at the same index after the storage delete, and message 0
            // asks the handler to refresh.
            this.adapter.fragment.smsHistories.remove(position);
            this.adapter.fragment.displayItems.remove(position);
            this.adapter.fragment.handler.sendEmptyMessage(0);
            break;
        case R.id.hide_recovery:
            Toast.makeText(
                    this.adapter.fragment.getActivity(),
                    this.adapter.fragment.getResources().getString(
                            R.string.harass_sms_report_inprogressing),
                    Toast.LENGTH_SHORT).show();
            DataRecord em = new DataRecord();
            List<DataRecord> list = new ArrayList<DataRecord>();
            if (history.getReplyTo() != null
                    && !history.getReplyTo().equals("")) {
                // For an intercepted entry with an empty body, the subject is reported as its
                // text. Example: body "" and subject "hi" sends text "hi".
                if (TextUtils.isEmpty(history.getBody())) {
                    em.name = history.address;
                    em.text = history.getSubject();
                    // For intercepted entries this is the millisecond value LoadSmsTask produced,
                    // not the stored seconds.
                    em.time = history.date;
                    list.add(em);
                } else {
                    em.name = history.address;
                    em.text = history.getBody();
                    em.time = history.date;
                    list.add(em);
                }
            } else {
                em.name = history.address;
                em.text = history.body;
                em.time = history.date;
                list.add(em);
            }
            // The list passed on holds exactly one record.
            this.adapter.reportSms(list);
           break;
        case R.id.hide_more:
            final DialogFactory dialog = new DialogFactory(
                    this.adapter.fragment.context, history.address);
            // The menu is titled with the sender's address. The chosen row index of
            // block_sms_operate_array goes to OperateItemClickListener together with the fixed
            // position and history.
            dialog.setItems(
                    R.array.block_sms_operate_array,
                    new OperateItemClickListener(this, dialog, position,
                            history));
            dialog.show();
            break;
        default:
            break;
        }
    }
}
