/*
 * Applies results of app list loading to TrafficManagerFragment's views on the thread of its
 * looper; AppListLoaderThread posts message 1. The message code selects the view state: -1 makes
 * list taps show a root-required toast, 1 swaps the progress bar for the list or the empty layout,
 * and 2 shows a firewall failure toast.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

class TrafficFragmentHandler extends Handler {
    final TrafficManagerFragment fragment;

    TrafficFragmentHandler(TrafficManagerFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                // From here on, each item tap shows the toast in place of any earlier item
                // listener.
                this.fragment.list.setOnItemClickListener(new RootRequiredClickListener(this));
                return;
            case 1:
                // A new adapter is built over apps each time message 1 arrives with rows.
                this.fragment.titleLayout.setVisibility(View.VISIBLE);
                // The progress bar is hidden in both outcomes, empty or not.
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                if (this.fragment.apps == null || this.fragment.apps.size() == 0) {
                    this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    this.fragment.emptyText.setText(R.string.traffic_double_null);
                    this.fragment.list.setVisibility(View.GONE);
                    return;
                }
                this.fragment.emptyLayout.setVisibility(View.GONE);
                this.fragment.list.setVisibility(View.VISIBLE);
                // The adapter uses apps as given, so the list must not change off the main thread
                // afterwards.
                this.fragment.adapter = new TrafficManagerAdapter(SecurityApplication.getContext(), this.fragment.apps,
                        this.fragment.trafficPrefs);
                this.fragment.list.setAdapter(this.fragment.adapter);
                return;
            case 2:
                Toast.makeText(SecurityApplication.getContext(), R.string.firewall_set_fail, Toast.LENGTH_LONG).show();
                return;
            default:
                // Other codes are ignored.
                return;
        }
    }
}
