package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraInfo;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

class AddCallContactsTask extends AsyncTask<String, Void, String> {
    final CallBlackListButtonListener owner;
    ProgressDialog progressDialog;

    AddCallContactsTask(CallBlackListButtonListener callBlackListButtonListener) {
        this.owner = callBlackListButtonListener;
        progressDialog = new ProgressDialog(this.owner.activity);
    }

    protected String addCallsToBlackList(String... params) {
        // One type-3 record is added per selected call. An empty selection adds nothing but still
        // reports success and finishes.
        for (PandoraInfo call : this.owner.activity.selectedCalls) {
            TaggedRecord record = new TaggedRecord();
            // The display name is kept only when it differs from the number, otherwise it stays
            // unset. getDisplayName() must not return null.
            if (!call.getDisplayName().equals(call.getNumber()))
                record.contactName = call.getDisplayName();
            record.phoneNumber = call.getNumber();
            record.blockedType = 3;
            // Looked up on the worker thread, so getAreaName must work off the UI thread.
            record.attribution = this.owner.activity.nameResolver.getAreaName(record.phoneNumber);
            this.owner.activity.blackListManager.addBlacklistEntry(record);

        }
        return null;
    }

    protected void onAddDone(String result) {
        progressDialog.dismiss();
        Toast.makeText(
                this.owner.activity.getApplicationContext(), R.string.add_2_black_success,
                Toast.LENGTH_SHORT).show();
        this.owner.activity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return addCallsToBlackList(params);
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

}
