/*
 * Runs in the AsyncTask order onPreExecute, doInBackground, onPostExecute. The progress bar shows
 * first. loadHistory then fills the fragment's shared lists on a worker thread, and showResult
 * rebuilds the display items and sets a fresh SmsAdapter on the UI thread.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.AsyncTask;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads SMS history and type-1 intercepted records off the UI thread, then rebuilds the list.
 * HarassActivity.smsReady stays false from onPreExecute until the result is shown.
 */
class LoadSmsTask extends AsyncTask<String, Void, String> {
  LoadSmsTask(HarassSmsFragment smsfragment) {
    fragment = smsfragment;
  }
  
  final HarassSmsFragment fragment;

  protected String loadHistory(String... args) {
    fragment.smsHistories = fragment.smsHistoryManager.getAllSms();
    fragment.smsList = fragment.interceptStore.getHistory(1);
    // The intercepted records are added as the same objects, so scaling smsList below also changes
    // their entries in smsHistories.
    fragment.smsHistories.addAll(fragment.smsList);
    if (fragment.smsHistories.size() > 0) {
        // these dates are kept in seconds; convert to milliseconds before sorting
        for (int i = 0; i < fragment.smsList.size(); i++) {
            // Scaling comes before the sort so both sources compare in one unit. An intercepted
            // date of 1500 becomes 1500000 and then sorts among the inbox dates. TimeComparator
            // orders the list newest first.
            fragment.smsList.get(i).date *= 1000L;
        }
        Collections.sort(fragment.smsHistories, fragment.timeComparator);
    } 
    return null;
  }

  protected void showResult(String result) {
    // displayItems is rebuilt first, because the new adapter reads it for its row count and
    // contents.
    fragment.buildDisplayItems();
    fragment.titleView.setText(fragment.getString(R.string.sms_title,
        fragment.smsHistories.size()));
    if (fragment.smsHistories.size() > 0) {
        fragment.smsAdapter = new SmsAdapter(fragment);
        fragment.listView.setAdapter(fragment.smsAdapter);
        fragment.emptyView.setVisibility(View.INVISIBLE);
    } else {
        fragment.emptyView.setVisibility(View.VISIBLE);
        // With no histories, displayItems is replaced by an empty list so the new adapter reports
        // zero rows.
        fragment.displayItems = new ArrayList<SmsListItem>();
        fragment.smsAdapter = new SmsAdapter(fragment);
        fragment.listView.setAdapter(fragment.smsAdapter);
    }
    if (fragment.progressBar.getVisibility() == View.VISIBLE)
      fragment.progressBar.setVisibility(View.INVISIBLE);
    super.onPostExecute(result);
    // The flag is set only after the adapter and views are updated.
    HarassActivity.smsReady = true;
  }

  @Override
  protected void onPreExecute() {
    HarassActivity.smsReady = false;
    if (fragment.progressBar.getVisibility() == View.INVISIBLE)
      fragment.progressBar.setVisibility(View.VISIBLE);
    super.onPreExecute();
  }

  @Override
  protected String doInBackground(String... params) {
    return loadHistory(params);
  }

  @Override
  protected void onPostExecute(String result) {
    showResult(result);
  }

}
