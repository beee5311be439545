/*
 * Handles the three-row menu shown for one SMS list entry. Row 0 restores the message: it drops
 * the entry from the fragment's lists, writes it back through interceptStore or smsHistoryManager,
 * and opens a prompt offering contact, whitelist or nothing. Rows 1 and 2 open the compose screen
 * and the dialer for the sender's address. position and history are fixed when
 * SmsItemClickListener2 builds the menu.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

class OperateItemClickListener implements AdapterView.OnItemClickListener {
    private final DialogFactory dialog;
    private final int position;
    private final SmsHistory history;
    final SmsItemClickListener2 parent;

    OperateItemClickListener(SmsItemClickListener2 parent,
            DialogFactory dialog, int position, SmsHistory history) {
        this.parent = parent;
        this.dialog = dialog;
        this.position = position;
        this.history = history;
    }

    public void onItemClick(AdapterView<?> adapterView, View view,
            int selectNum, long id) {
        // dialog is used without a null check, so the constructor must receive a non-null one.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        switch (selectNum) {
        case 0:
            // Both lists lose the same index so they stay aligned, because SmsItemClickListener2
            // reads smsHistories by a displayItems row position. Message 0 then asks the fragment
            // handler to refresh.
            this.parent.adapter.fragment.smsHistories.remove(this.position);
            this.parent.adapter.fragment.displayItems.remove(this.position);
            this.parent.adapter.fragment.handler.sendEmptyMessage(0);
            // A non-empty reply-to marks a record from interceptStore. An empty or null one marks
            // an inbox history handled by smsHistoryManager.
            if (this.history.getReplyTo() != null
                    && !this.history.getReplyTo().equals("")) {
                String address = this.history.getAddress();
                String subject = this.history.getSubject();
                String replyTo = this.history.getReplyTo();
                long sendTime = this.history.getSendTime();
                long protocol = this.history.getProtocol();
                String displayName = this.history.getDisplayName();
                long date = this.history.getDate();
                // The date is passed back in seconds because LoadSmsTask scaled intercepted dates
                // to milliseconds. Example: 5000 becomes 5.
                this.parent.adapter.fragment.interceptStore.saveInterceptedMms(address,
                        subject, replyTo, sendTime, protocol, displayName,
                        date / 1000L);
                // The intercepted record is removed only after restore has received its fields.
                this.parent.adapter.fragment.interceptStore
                        .deleteRecord(this.history.getReplyTo());
            } else {
                // The delete by id runs only after insertSmsToInbox has returned.
                this.parent.adapter.fragment.smsHistoryManager
                        .insertSmsToInbox(this.history);
                this.parent.adapter.fragment.smsHistoryManager
                        .deleteSms(this.history.id);
            }

            // This local dialog shadows the field, so the three buttons below control the new
            // prompt. Each button's listener closes that prompt after its action.
            final DialogFactory dialog = new DialogFactory(
                    this.parent.adapter.fragment.getActivity(),
                    this.parent.adapter.fragment.getString(R.string.prompt),
                    this.parent.adapter.fragment
                            .getString(R.string.add_white_or_contact));
            dialog.setButtonText(
                    R.id.btn_left,
                    this.parent.adapter.fragment
                            .getString(R.string.add2contact));
            dialog.setButtonText(R.id.btn_middle,
                    this.parent.adapter.fragment
                            .getString(R.string.add2whitename));
            dialog.setButtonText(R.id.btn_right,
                    this.parent.adapter.fragment
                            .getString(R.string.add2nothing));
            // The right button is made visible explicitly so the prompt offers three choices.
            dialog.setButtonVisibility(R.id.btn_right, true);

            dialog.setButtonOnClickListener(R.id.btn_left,
                    new AddContactClickListener(this, this.history, dialog));
            dialog.setButtonOnClickListener(R.id.btn_middle,
                    new AddWhiteListClickListener(this, this.history, dialog));
            dialog.setButtonOnClickListener(R.id.btn_right,
                    new CloseDialogClickListener(this, dialog));
            dialog.show();
            break;
        case 1:
            // The address is concatenated without escaping into the URI.
            Uri smsToUri = Uri.parse("smsto:" + this.history.address);
            Intent sendIntent = new Intent("android.intent.action.SENDTO",
                    smsToUri);
            this.parent.adapter.fragment.startActivity(sendIntent);
            break;
        case 2:
            // ACTION_DIAL only fills the dialer with the number and does not place the call.
            Uri numberUri = Uri.parse("tel:" + this.history.address);
            Intent dialIntent = new Intent("android.intent.action.DIAL",
                    numberUri);
            this.parent.adapter.fragment.startActivity(dialIntent);
            break;
        }
    }
}
