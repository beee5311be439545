package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Confirm button of the already-in-white-list prompt opened from the more menu. It adds the number
 * to blackListManager's store and removes it from whiteListManager's store.
 */
class ConfirmAddToBlackListener implements View.OnClickListener {
    final CallOperateItemClickListener parent;
    private final CallHistory history;
    private final DialogFactory dialog;

    ConfirmAddToBlackListener(CallOperateItemClickListener parent, CallHistory history, DialogFactory dialog) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TaggedRecord record = new TaggedRecord();
        record.phoneNumber = history.number;
        // Blocked type 3 matches the direct add in CallOperateItemClickListener.
        record.blockedType = 3;
        record.contactName = parent.parent.adapter.fragment.contactManager.getContactName(history.number);
        long ret = parent.parent.adapter.fragment.blackListManager.addBlacklistEntry(record);
        if (ret > 0) {
            Toast.makeText(parent.parent.adapter.fragment.context, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
        }
        if (ret == 0) {
            Toast.makeText(parent.parent.adapter.fragment.context, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
        }
        // The delete runs even when the insert returned 0, so the number leaves whiteListManager's
        // store either way.
        parent.parent.adapter.fragment.whiteListManager.deleteWhitelistEntry(history.number);
        // The dialog field may be null, so it is checked before dismissing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
