/*
 * Handles the whitelist button of the post-restore prompt. A new number is written through
 * whiteListManager and the result is reported with a toast. A blacklisted number instead opens a
 * second prompt whose buttons run MoveToWhiteListClickListener or DismissDialogClickListener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Adds the sender through whiteListManager, or offers a move when blackListManager already holds
 * the number.
 */
class AddWhiteListClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    private final SmsHistory history;
    final OperateItemClickListener parent;

    AddWhiteListClickListener(OperateItemClickListener parent,
            SmsHistory history, DialogFactory dialog) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialog;
    }

    /**
     * Builds a second prompt over the current one. Its left button runs the remove-and-add move
     * and its middle button only closes the prompt. Neither list is touched until the user picks
     * left.
     */
    private void showExistsDialog(String number) {
        DialogFactory existsDialog = new DialogFactory(
                this.parent.parent.adapter.fragment.getActivity(), 
                this.parent.parent.adapter.fragment.getString(R.string.prompt), 
                this.parent.parent.adapter.fragment.getString(R.string.already_exsit_in_black));
        existsDialog.setButtonOnClickListener(R.id.btn_left,
                new MoveToWhiteListClickListener(this, this.history,
                        existsDialog));
        existsDialog.setButtonOnClickListener(R.id.btn_middle,
                new DismissDialogClickListener(this, existsDialog));
        existsDialog.show();
    }

    public void onClick(View paramView) {
        // A number already in blackListManager is not added directly. The user is asked first.
        if (parent.parent.adapter.fragment.blackListManager
                .isBlacklisted(this.history.address)) {
            showExistsDialog(this.history.address);
        } else {
            PandoraSubRecord record = new PandoraSubRecord();
            record.phoneNumber = this.history.address;
            record.contactName = parent.parent.adapter.fragment.contactManager.getContactName(this.history.address);
            long result = this.parent.parent.adapter.fragment.whiteListManager.addWhitelistEntry(record);
            // A return of 0 from add is treated as "already present". A positive value counts as
            // success.
            if (result > 0L)
                Toast.makeText(
                        this.parent.parent.adapter.fragment.context,
                        R.string.add_2_white_success,
                        Toast.LENGTH_SHORT).show();
            // A negative result matches neither check, so no toast is shown for it.
            if (result == 0L)
                Toast.makeText(
                        this.parent.parent.adapter.fragment.context,
                        R.string.already_exists_in_whitelist,
                        Toast.LENGTH_SHORT).show();
        }

        // This also runs after showExistsDialog, so the originating dialog closes and only the new
        // prompt stays on screen.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
