package renrotec;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.List;

/**
 * Deletes call and SMS history for the number in record.phoneNumber in the background, behind a
 * non-cancelable progress dialog.
 */
class DeleteRecordsTask extends AsyncTask<String, Boolean, String> {
  ProgressDialog progressDialog;

  final CheckBoxClickListener outer;

  private final PandoraRecord record;
  /**
   * 删除数据库
   */
  protected String deleteRecords(String... args) {
    // Deletes the number's intercepted calls and its calls in the system call log.
    List<CallHistory> callHistories = this.outer.outer.outer.callHistoryManager
        .findHistoryByNumber(record.phoneNumber);
    this.outer.outer.outer.callHistoryManager.deleteHistoryList(callHistories);
    this.outer.outer.outer.callLogHelper.deleteCallsByNumber(record.phoneNumber);
    // Then its intercepted SMS and its conversation in the system SMS inbox.
    List<SmsHistory> smsHistories = this.outer.outer.outer.smsManager
        .getSmsByAddress(record.phoneNumber);
    this.outer.outer.outer.smsManager.deleteSmsList(smsHistories);
    this.outer.outer.outer.smsInboxHelper.deleteConversation(record.phoneNumber);
    return null;
  }

  /**
   * 任务完成后关闭进度框
   */
  protected void onDeleteFinished(String result) {
    progressDialog.dismiss();
    super.onPostExecute(result);
  }

  DeleteRecordsTask(CheckBoxClickListener checkBoxClickListener, PandoraRecord record) {
    this.outer = checkBoxClickListener;
    this.record = record;
    // The dialog is built here, so the context must be valid when the task is created.
    progressDialog = new ProgressDialog(outer.outer.outer.context);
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
    progressDialog.setCancelable(false);
    progressDialog.show();
    super.onPreExecute();
  }
}
