/*
 * Deletes every checked call of HarassCallDeletePart on a worker thread, then shows a toast and
 * closes the page. The progress dialog is created in onPreExecute, not in the constructor, so it
 * stays null until the task has been executed.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;

 class DeleteSelectedCallsTask extends AsyncTask<String, Void, String> {
     ProgressDialog progressDialog;
    final CallDeleteButtonListener owner;

    DeleteSelectedCallsTask(CallDeleteButtonListener callDeleteButtonListener) {
         this.owner = callDeleteButtonListener;
    }

    protected String deleteSelected(String... params) {
        // items and calls are parallel lists: index i in one must describe the same call as
        // index i in the other.
        for (int i = 0; i < this.owner.part.items.size(); i++) {
            //如果是选择状态
            if (this.owner.part.items.get(i).checked) {
                // 删除
                CallHistory callRecord = this.owner.part.calls.get(i);
                // Each checked index i deletes calls[i] by its id. Example: with three items and 0
                // and 2 checked, the ids of calls 0 and 2 are deleted.
                this.owner.part.callDao.deleteById(callRecord.id);
            }
        }
        return null;
    }

    protected void onDeleteDone(String result) {
        // The null and showing check covers the case where the dialog never appeared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this.owner.part, this.owner.part.getString(R.string.delete_success), Toast.LENGTH_SHORT)
                .show();
        this.owner.part.finish();
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return deleteSelected(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onDeleteDone(result);
    }

    @Override
    protected void onPreExecute() {
        // Built on the UI thread just before use, with the part as its context.
        progressDialog = new ProgressDialog(this.owner.part);
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

}
