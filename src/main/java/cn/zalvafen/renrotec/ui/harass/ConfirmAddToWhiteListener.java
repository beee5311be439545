package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Confirm button of the already-in-black-list prompt. It adds the number to whiteListManager's
 * store and removes it from blackListManager's store.
 */
class ConfirmAddToWhiteListener implements View.OnClickListener {
    final CallOperateItemClickListener parent;
    private final CallHistory history;
    private final DialogFactory dialog;

    ConfirmAddToWhiteListener(CallOperateItemClickListener parent, CallHistory history, DialogFactory dialog) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PandoraSubRecord record = new PandoraSubRecord();
        record.phoneNumber = history.number;
        record.contactName = parent.parent.adapter.fragment.contactManager.getContactName(history.number);
        // An insert result of 0 is reported as already in the white list. A positive value is
        // reported as added.
        long ret = parent.parent.adapter.fragment.whiteListManager.addWhitelistEntry(record);
        if (ret > 0) {
            Toast.makeText(parent.parent.adapter.fragment.context, R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
        }
        if (ret == 0) {
            Toast.makeText(parent.parent.adapter.fragment.context, R.string.already_exists_in_whitelist, Toast.LENGTH_SHORT).show();
        }
        // The delete runs even when the insert returned 0, so the number leaves
        // blackListManager's store either way.
        parent.parent.adapter.fragment.blackListManager.removeBlacklistNumber(history.number);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
