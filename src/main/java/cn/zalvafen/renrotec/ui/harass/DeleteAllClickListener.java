/*
 * Handles the confirm button of the delete-all dialog. Each stored call record is deleted by id,
 * and then both parallel lists are replaced with empty ones. Message 0 then tells CallHandler to
 * show the empty view and refresh the adapter, and the dialog is closed last.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.util.ArrayList;

class DeleteAllClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    final HarassCallFragment fragment;

    DeleteAllClickListener(HarassCallFragment call, DialogFactory dialog) {
        this.fragment = call;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        for (CallHistory history : fragment.callHistories) {
            fragment.callHistoryManager.deleteById(history.id);
        }

        // New lists are assigned instead of clearing the old ones, so other holders of the old
        // list references keep their contents.
        fragment.callHistories = new ArrayList<CallHistory>();
        fragment.callItems = new ArrayList<CallRecordItem>();

        fragment.uiHandler.sendEmptyMessage(0);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
