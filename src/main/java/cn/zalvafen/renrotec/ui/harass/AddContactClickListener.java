/*
 * Opens the system screen for inserting a new contact with the sender's number filled in, then
 * closes the dialog that offered the choice. The fragment is reached through
 * parent.parent.adapter.fragment.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

class AddContactClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    private final SmsHistory history;
    final OperateItemClickListener parent;

    AddContactClickListener(OperateItemClickListener parent, SmsHistory history,
            DialogFactory dialogFactory) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialogFactory;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_INSERT,
                ContactsContract.Contacts.CONTENT_URI);
        // "phone" is the key the contacts insert screen reads for a phone number.
        intent.putExtra("phone", this.history.address);
        this.parent.parent.adapter.fragment.startActivity(intent);
        // The dialog is closed after the insert screen is started, and only if it is non-null and
        // still showing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
