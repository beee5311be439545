/*
 * Calls the activity's addSmsToBlackList on a worker thread while a non-cancelable progress dialog
 * is shown. Then, on the UI thread, it dismisses the dialog, shows the success toast and finishes
 * the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class ClearSmsBlackListTask extends AsyncTask<String, Void, String> {
    final SmsBlackListButtonListener owner;
    ProgressDialog progressDialog;

    ClearSmsBlackListTask(SmsBlackListButtonListener aThis) {
        this.owner = aThis;
        progressDialog = new ProgressDialog(this.owner.activity);
    }

    @Override
    protected String doInBackground(String... params) {
        // This runs off the UI thread, so addSmsToBlackList must not touch views. The result is
        // always null.
        this.owner.activity.addSmsToBlackList();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        onAddDone(result);
    }


    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }


    protected void onAddDone(String result) {
        progressDialog.dismiss();
        Toast.makeText(this.owner.activity.getApplicationContext(), R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
        this.owner.activity.finish();
        super.onPostExecute(result);
    }
}
