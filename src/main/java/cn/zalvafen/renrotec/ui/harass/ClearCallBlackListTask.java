/*
 * Runs the activity's importCallRecords on a worker thread behind a progress dialog. When it is
 * done, it dismisses the dialog, shows the add-to-black-list success toast and finishes the
 * activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

 class ClearCallBlackListTask extends AsyncTask<String, Void, String> {
     ProgressDialog progressDialog;
    final CallBlackListButtonListener owner;

    ClearCallBlackListTask(CallBlackListButtonListener callBlackListButtonListener) {
         this.owner = callBlackListButtonListener;
        // The dialog is made in the constructor, so the task must be created on the UI thread
        // while the activity is alive.
        progressDialog = new ProgressDialog(this.owner.activity);
    }

    // runtask: 该方法是异步执行的，不能在里面刷新UI
    protected String runTask(String... params) {
        this.owner.activity.importCallRecords();
        return null;
    }

    //执行结束后执行的操作
    protected void onAddDone(String result) {
        progressDialog.dismiss();
        Toast.makeText(this.owner.activity.getApplicationContext(), R.string.add_2_black_success,
                Toast.LENGTH_SHORT).show();
        this.owner.activity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return runTask(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onAddDone(result);
    }

    @Override
    protected void onPreExecute() {
        // Making the dialog non-cancelable keeps the user from backing out of it while the import
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

}
