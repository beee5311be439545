/*
 * Adds every contact in the activity's contacts list to the blacklist on a background thread while
 * a non-cancelable progress dialog is shown. onPreExecute shows the dialog and doInBackground
 * hands off to addAllToBlackList. onPostExecute hands off to finishAdding, which dismisses the
 * dialog, shows a success toast and closes the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraConfig;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

class AddToBlackListTask extends AsyncTask<String, Integer, String> {

  final ConstantBlackListClickListener controller;
  ProgressDialog dialog;

  AddToBlackListTask(ConstantBlackListClickListener controller) {
    this.controller = controller;
    dialog = new ProgressDialog(this.controller.activity);
  }

  /**
   * Builds one TaggedRecord per contact with its name, number, a blockedType of 3 and an area
   * name, and saves it. An empty contacts list adds nothing. The varargs are ignored and the
   * result is always null.
   */
  protected String addAllToBlackList(String... arg0) {
    for (PandoraConfig c : this.controller.activity.contacts) {
      TaggedRecord t = new TaggedRecord();
      t.contactName = c.getName();
      t.phoneNumber = c.getNumber();
      t.blockedType = 3;
      // The attribution is looked up from the number, not from the name.
      t.attribution = this.controller.activity.areaResolver.getAreaName(t.phoneNumber);

      this.controller.activity.blackListManager.addBlacklistEntry(t);
    }
    return null;
  }

  protected void finishAdding(String result) {
    dialog.dismiss();
    Toast.makeText(this.controller.activity.getApplicationContext(), R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
    this.controller.activity.finish();
    super.onPostExecute(result);
  }

  @Override
  protected String doInBackground(String... arg0) {
    return this.addAllToBlackList(arg0);
  }

  @Override
  protected void onPostExecute(String result) {
    this.finishAdding(result);
  }

  @Override
  protected void onPreExecute() {
    dialog.setCancelable(false);
    dialog.show();
    super.onPreExecute();
  }
}
