/*
 * Reloads the blocked call list in three steps. Before the load, the progress bar is shown and the
 * ready flag is cleared. In the background, all stored call records are fetched and sorted with
 * the fragment's time comparator into callHistories. On the main thread afterwards, the display
 * rows are rebuilt, a new adapter is set, the empty view is toggled and the progress bar is
 * hidden.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.AsyncTask;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reloads the call history and rebuilds the list. HarassActivity.callReady is false while a
 * load runs and becomes true only after the new adapter is in place.
 */
class LoadCallsTask extends AsyncTask<String, Integer, String> {
    final HarassCallFragment fragment;

    LoadCallsTask(HarassCallFragment call) {
        super();
        this.fragment = call;
    }

    @Override
    protected String doInBackground(String... params) {
        // The field is replaced on the worker thread, so other code that reads callHistories
        // during a load may see either the old list or the new one.
        fragment.callHistories = fragment.callHistoryManager.getAllHistory();
        Collections.sort(fragment.callHistories, fragment.timeComparator);
        return null;
    }

    @Override
    protected void onPreExecute() {
        HarassActivity.callReady = false;
        if (fragment.progressBar.getVisibility() == View.INVISIBLE) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        fragment.buildItemList();
        fragment.titleText.setText(fragment.getString(R.string.call_title, fragment.callHistories.size()));

        // The visibility is read before the adapter swap, and the bar is hidden afterwards only if
        // it was showing.
        int vis = fragment.progressBar.getVisibility();
        if (fragment.callHistories.size() > 0) {
            // A new adapter is made and set on each load instead of calling notifyDataSetChanged
            // on the old one.
            fragment.listAdapter = new CallBlockListAdapter(fragment);
            fragment.callListView.setAdapter(fragment.listAdapter);
            fragment.emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.callItems = new ArrayList<CallRecordItem>();
            fragment.listAdapter = new CallBlockListAdapter(fragment);
            fragment.callListView.setAdapter(fragment.listAdapter);
        }
        if (vis == View.VISIBLE) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        super.onPostExecute(result);
        HarassActivity.callReady = true;

    }

}
