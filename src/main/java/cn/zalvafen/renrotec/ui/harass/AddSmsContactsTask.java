package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

 /**
  * Adds every selected message to the black list off the UI thread, then toasts and finishes the
  * activity.
  */
 class AddSmsContactsTask extends AsyncTask<String, Void, String> {
     final SmsBlackListButtonListener owner;
    ProgressDialog progressDialog;

    AddSmsContactsTask(SmsBlackListButtonListener smsBlackListButtonListener) {
         this.owner = smsBlackListButtonListener;
        progressDialog = new ProgressDialog(owner.activity);
    }

    @Override
    protected String doInBackground(String... params) {
        return addSmsToBlackList(params);
    }


    protected String addSmsToBlackList(String... params) {
        // Each selected message becomes one type-3 record. An empty selection adds nothing but
        // still shows the success toast and finishes.
        for (PandoraDetail sms : this.owner.activity.selectedSms) {
            TaggedRecord record = new TaggedRecord();
            record.phoneNumber = sms.getAddress();
            record.contactName = sms.getContactName();
            record.blockedType = 3;
            // The area is looked up from the message address stored in phoneNumber, on the worker
            // thread.
            record.attribution = this.owner.activity.nameLookup.getAreaName(record.phoneNumber);
            this.owner.activity.blackListManager.addBlacklistEntry(record);

            // Only messages with a non-empty tag also have their conversation deleted from
            // smsInbox. TextUtils.isEmpty counts null as empty.
            if (!TextUtils.isEmpty(sms.getTag()))
                this.owner.activity.smsInbox.deleteConversation(sms.getAddress());
        }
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

    //添加完成后执行操作
    protected void onAddDone(String result) {
        // Dismissed before finish, so the dialog does not outlive its window.
        progressDialog.dismiss();
        Toast.makeText(
                this.owner.activity.getApplicationContext(), R.string.add_2_black_success,
                Toast.LENGTH_SHORT).show();
        this.owner.activity.finish();
        super.onPostExecute(result);
    }
}
