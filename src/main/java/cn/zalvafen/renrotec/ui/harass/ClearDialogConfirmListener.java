/*
 * Confirm handler for the clear-all dialog opened by HarassSmsFragment.showClearDialog. It deletes
 * each record in the fragment's smsHistories from its backing store, then gives the fragment empty
 * record and display lists and posts message 0, so SmsFragmentHandler shows a zero count and the
 * empty view.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.util.ArrayList;
import java.util.Iterator;

class ClearDialogConfirmListener implements View.OnClickListener {
    final HarassSmsFragment fragment;
    private final DialogFactory dialog;

    ClearDialogConfirmListener(HarassSmsFragment fragment,
                               DialogFactory dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        Iterator<SmsHistory> iterator = fragment.smsHistories.iterator();
        while (iterator.hasNext()) {
            SmsHistory sms = iterator.next();
            // Records without a replyTo are deleted by id through smsHistoryManager.deleteSms.
            // Records with one are deleted by replyTo through interceptStore.
            if ((sms.getReplyTo() == null)
                    || (sms.getReplyTo().equals("")))
                this.fragment.smsHistoryManager.deleteSms(sms.id);
            else
                this.fragment.interceptStore.deleteRecord(sms.getReplyTo());
        }

        // The lists are replaced after the loop, not emptied inside it, because removing from
        // smsHistories while its iterator is running would throw ConcurrentModificationException.
        this.fragment.smsHistories = new ArrayList<SmsHistory>();
        this.fragment.displayItems = new ArrayList<SmsListItem>();
        this.fragment.handler.sendEmptyMessage(0);
        if ((this.dialog != null) && (this.dialog.isShowing()))
            this.dialog.dismiss();
    }
}
