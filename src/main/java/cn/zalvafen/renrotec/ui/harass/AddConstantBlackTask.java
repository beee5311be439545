/*
 * Runs the bulk add to the black list off the UI thread behind a progress dialog. onPreExecute
 * shows the dialog, doInBackground calls the activity's addContactsToBlackList, and onPostExecute
 * closes the dialog, shows a success toast and finishes the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class AddConstantBlackTask extends AsyncTask<String, Integer, String> {
    final ConstantBlackListClickListener owner;
    ProgressDialog progressDialog;

    AddConstantBlackTask(ConstantBlackListClickListener listener) {
        super();
        this.owner = listener;
        progressDialog = new ProgressDialog(listener.activity);
    }

    @Override
    protected String doInBackground(String... params) {
        owner.activity.addContactsToBlackList();
        return null;
    }

    @Override
    protected void onPostExecute(String ret) {
        finishTask(ret);
    }

    /**
     * Shows the success toast without checking ret, which doInBackground returns as null.
     */
    protected void finishTask(String ret) {
        progressDialog.dismiss();
        Toast.makeText(owner.activity.getApplicationContext(), R.string.add_2_black_success, Toast.LENGTH_SHORT)
                .show();
        owner.activity.finish();
        super.onPostExecute(ret);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is not cancelable, so the user cannot dismiss it before the background work
        // ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
