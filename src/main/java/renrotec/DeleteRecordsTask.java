package renrotec;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.List;

/**
 * Deletes call and SMS history for the number in record.body in the background, behind a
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
    // Queries call history once and passes the same list to both callLogManager and
    // contactManager.
    List<CallHistory> mPandoraSmss = this.outer.outer.outer.callLogManager
        .queryByNumber(record.body);
    this.outer.outer.outer.callLogManager.delete(mPandoraSmss);
    this.outer.outer.outer.contactManager.delete(mPandoraSmss);
    // The queried SMS list goes to both smsManager and phoneRecordManager.
    List<SmsHistory> mPandoraMmss = this.outer.outer.outer.smsManager
        .queryByNumber(record.body);
    this.outer.outer.outer.smsManager.delete(mPandoraMmss);
    this.outer.outer.outer.phoneRecordManager.delete(mPandoraMmss);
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
