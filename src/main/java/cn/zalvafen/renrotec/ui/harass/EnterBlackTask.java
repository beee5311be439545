/*
 * Moves every message and call for one phone number from the system stores into the block records
 * on a background thread while a non-cancelable progress dialog is shown, then closes the
 * activity. The number comes from the activity's newRecord. doInBackground hands off to
 * moveHistoryToBlack, and onPostExecute hands off to finishMove.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.List;

class EnterBlackTask extends AsyncTask<String, Integer, String> {

  final EnterBlackClickListener controller;
  ProgressDialog dialog;

  EnterBlackTask(EnterBlackClickListener controller) {
    this.controller = controller;
    dialog = new ProgressDialog(this.controller.activity);
  }

  protected String moveHistoryToBlack(String... params) {
    // Each history is read before its source is deleted, so the records still exist to be copied.
    // Saving into the block records happens only after both deletions.
    List<SmsHistory> smsList = this.controller.activity.smsInbox.getSmsHistory(this.controller.activity.newRecord.phoneNumber);
    this.controller.activity.smsInbox.deleteConversation(this.controller.activity.newRecord.phoneNumber);
    List<CallHistory> callHis = this.controller.activity.callLogManager.getCallHistoryByNumber(this.controller.activity.newRecord.phoneNumber);
    this.controller.activity.callLogManager.deleteCallsByNumber(this.controller.activity.newRecord.phoneNumber);

    for (SmsHistory s : smsList) {
      s.status = 1;
      this.controller.activity.smsBlockRecorder.saveSms(s);
    }
    for (CallHistory ch : callHis) {
      ch.status = 1;
      this.controller.activity.callBlockRecorder.saveHistory(ch);
    }
    return null;
  }

  protected void finishMove(String result) {
    dialog.dismiss();
    this.controller.activity.finish();
    super.onPostExecute(result);
  }

  @Override
  protected String doInBackground(String... params) {
    return this.moveHistoryToBlack(params);
  }

  @Override
  protected void onPostExecute(String result) {
    this.finishMove(result);
  }

  @Override
  protected void onPreExecute() {
    dialog.setCancelable(false);
    dialog.show();
    super.onPreExecute();
  }
}
