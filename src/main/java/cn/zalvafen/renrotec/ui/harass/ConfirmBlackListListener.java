package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * Confirm button of the already-in-white-list prompt. It adds the number through addToBlacklist,
 * removes it from whiteListManager's store, and closes the prompt.
 */
class ConfirmBlackListListener implements View.OnClickListener {
    final ReportConfirmListener parent;
    private final CallHistory history;
    private final DialogFactory dialog;

    ConfirmBlackListListener(ReportConfirmListener parent, CallHistory history, DialogFactory dialog) {
        this.parent = parent;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        parent.parent.adapter.fragment.addToBlacklist(history.number);
        parent.parent.adapter.fragment.whiteListManager.deleteWhitelistEntry(history.number);

        dialog.dismiss();
    }
}
