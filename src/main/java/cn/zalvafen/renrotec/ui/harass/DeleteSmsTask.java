/*
 * Deletes the checked messages of the partial-delete screen on a background thread while a
 * non-cancelable progress dialog is shown, then shows a success toast and closes the activity.
 * onPreExecute creates and shows the dialog, doInBackground hands off to deleteSelected, and
 * onPostExecute hands off to finishDelete.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;

class DeleteSmsTask extends AsyncTask<String, Integer, String> {

  final DeletePartDeleteClickListener controller;
  ProgressDialog dialog;

  DeleteSmsTask(DeletePartDeleteClickListener controller) {
    this.controller = controller;
  }

  /**
   * Walks items and smsList with the same index, so the two lists must stay aligned: item i must
   * describe smsList entry i. Unchecked items are skipped, and the result is always null.
   */
  protected String deleteSelected(String... params) {
    for (int i = 0; i < this.controller.activity.items.size(); i++) {
      if (this.controller.activity.items.get(i).checked) {
        SmsHistory sh = this.controller.activity.smsList.get(i);
        // A non-empty replyTo deletes from smsRecordStore by that value; otherwise the row is
        // deleted from smsBlockRecorder by its id.
        if (sh.getReplyTo() != null && !sh.getReplyTo().equals("")) {
          this.controller.activity.smsRecordStore.deleteRecord(sh.getReplyTo());
        } else {
          this.controller.activity.smsBlockRecorder.deleteSms(sh.id);
        }
      }
    }
    return null;
  }

  protected void finishDelete(String result) {
    // The guard tolerates a dialog that was never created or is already closed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    Toast.makeText(this.controller.activity, this.controller.activity.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    this.controller.activity.finish();
    super.onPostExecute(result);
  }

  @Override
  protected String doInBackground(String... arg0) {
    return this.deleteSelected(arg0);
  }

  @Override
  protected void onPostExecute(String result) {
    this.finishDelete(result);
  }

  @Override
  protected void onPreExecute() {
    dialog = new ProgressDialog(this.controller.activity);
    dialog.setCancelable(false);
    dialog.show();
    super.onPreExecute();
  }
}
