package renrotec;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.List;

/**
 * Started from the tagged-record confirmation; deletes call and SMS history for the number in
 * record.phoneNumber.
 */
class ImportRecordsTask extends AsyncTask<String, Boolean, String> {
  ProgressDialog progressDialog;

  final ConfirmDeleteListener outer;

  private final PandoraRecord record;
  /**
   * 删除数据库
   */
  protected String deleteRecords(String... args) {
    // Deletes the number's intercepted calls and SMS, and its calls and conversation in the
    // system call log and SMS inbox.
    List<CallHistory> callHistories = this.outer.outer.outer.outer.callHistoryManager
        .findHistoryByNumber(record.phoneNumber);
    this.outer.outer.outer.outer.callHistoryManager.deleteHistoryList(callHistories);
    this.outer.outer.outer.outer.callLogHelper.deleteCallsByNumber(record.phoneNumber);
    List<SmsHistory> smsHistories = this.outer.outer.outer.outer.smsManager
        .getSmsByAddress(record.phoneNumber);
    this.outer.outer.outer.outer.smsManager.deleteSmsList(smsHistories);
    this.outer.outer.outer.outer.smsInboxHelper.deleteConversation(record.phoneNumber);
    return null;
  }

  /**
   * 任务完成后关闭进度框
   */
  protected void onDeleteFinished(String result) {
    // Guarded by isShowing, so finishing after the dialog was closed elsewhere does nothing.
    if(progressDialog != null && progressDialog.isShowing())
      progressDialog.dismiss();
    super.onPostExecute(result);
  }

  ImportRecordsTask(ConfirmDeleteListener confirmDeleteListener, PandoraRecord record) {
    this.outer = confirmDeleteListener;
    this.record = record;
    progressDialog = new ProgressDialog(outer.outer.outer.outer.context);
  }

  @Override
  protected String doInBackground(String... arg0) {
    return deleteRecords(arg0);
  }

  @Override
  protected void onPostExecute(String result) {
    onDeleteFinished(result);
  }

  @Override
  protected void onPreExecute() {
    // Not cancelable, so the user cannot leave the dialog until deletion ends.
    progressDialog.setCancelable(false);
    progressDialog.show();
    super.onPreExecute();
  }
}
