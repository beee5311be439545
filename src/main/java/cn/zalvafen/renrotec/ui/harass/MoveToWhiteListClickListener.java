/*
 * Reached from the already-blacklisted prompt. The fragment is found through
 * parent.parent.parent.adapter.fragment, one step deeper than in AddWhiteListClickListener because
 * the parent is that listener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Moves a number by removing it from blackListManager and then adding it through
 * whiteListManager.
 */
class MoveToWhiteListClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    private final SmsHistory history;
    final AddWhiteListClickListener parent;

    MoveToWhiteListClickListener(
            AddWhiteListClickListener parent,
            SmsHistory history, DialogFactory dialog) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        // Removal happens first and its result is not checked. The number therefore leaves the
        // blacklist even when the whitelist add then reports it as already present or returns a
        // negative value.
        this.parent.parent.parent.adapter.fragment.blackListManager.removeBlacklistNumber(this.history.address);
        PandoraSubRecord record = new PandoraSubRecord();
        record.phoneNumber = this.history.address;
        record.contactName = this.parent.parent.parent.adapter.fragment.contactManager.getContactName(this.history.address);
        // As in the direct add, a positive result shows success, 0 shows already present, and a
        // negative result shows no toast.
        long result = this.parent.parent.parent.adapter.fragment.whiteListManager.addWhitelistEntry(record);
        if (result > 0L)
            Toast.makeText(
                    this.parent.parent.parent.adapter.fragment.context,
                    R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
        if (result == 0L)
            Toast.makeText(
                    this.parent.parent.parent.adapter.fragment.context,
                    R.string.already_exists_in_whitelist,
                    Toast.LENGTH_SHORT).show();
        // Only the prompt is closed here, since AddWhiteListClickListener closed the earlier
        // dialog when the prompt opened.
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
