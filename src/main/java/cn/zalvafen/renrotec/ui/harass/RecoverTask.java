/*
 * Restores the checked messages in the background while a non-cancelable progress dialog is shown,
 * then toasts success and closes the screen. items and smsHistories of the owning
 * HarassRecoverPart are walked by the same index, so entry i of each must describe the same
 * message. onPreExecute creates the dialog, doInBackground does the writes, and onPostExecute
 * hands over to finishRecover, which dismisses that dialog.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;

//恢复操作的异步任务类
class RecoverTask extends AsyncTask {
    final RecoverClickListener listener;
    ProgressDialog dialog;
    private void finishRecover(String string) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(listener.owner, listener.owner.getString(R.string.recover_success), Toast.LENGTH_SHORT).show();
        listener.owner.finish();
        super.onPostExecute(string);
    }
    RecoverTask(RecoverClickListener recoverClickListener) {
        this.listener=recoverClickListener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params arrives as the String array that RecoverClickListener passed; recoverSms ignores
        // it.
        return recoverSms((String[])params);
    }
    protected String recoverSms(String... params) {
        for (int i = 0; i < listener.owner.items.size(); i++) {
            if (listener.owner.items.get(i).checked) {
                //恢复 短信
                SmsHistory history = listener.owner.smsHistories.get(i);
                //有回复地址时直接写回短信数据库，否则从历史记录中删除后按类型恢复
                if (history.getReplyTo() != null && !history.getReplyTo().equals("")) {

                    String address = history.getAddress();
                    String subject = history.getSubject();
                    String replyTo = history.getReplyTo();
                    long sendTime = history.getSendTime();
                    long protocol = history.getProtocol();
                    String displayName = history.getDisplayName();
                    long date = history.getDate();
                    // date is passed divided by 1000, while sendTime goes through as stored.
                    listener.owner.smsManager.saveInterceptedMms(address, subject, replyTo, sendTime, protocol, displayName, date / 1000);
                    listener.owner.smsManager.deleteRecord(history.getReplyTo());
                } else {
                    // Without a replyTo value the history object is first inserted into the inbox
                    // and only then is its history row deleted by id.
                    listener.owner.historyManager.insertSmsToInbox(history);
                    listener.owner.historyManager.deleteSms(history.id);
                }
            }
        }
        // Always null; the cast to String in onPostExecute accepts null.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        finishRecover((String)result);
    }
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(listener.owner);
        dialog.setCancelable(false);
        dialog.show();
        super.onPreExecute();
    }
}
