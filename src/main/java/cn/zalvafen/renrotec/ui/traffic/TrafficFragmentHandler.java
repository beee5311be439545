package cn.zalvafen.renrotec.ui.traffic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

class TrafficFragmentHandler extends Handler {
    final TrafficManagerFragment fragment;

    TrafficFragmentHandler(TrafficManagerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 1 ends loading; -1 makes every row tap show the root-required toast; 2 shows a failure
     * toast; other codes are ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                this.fragment.list.setOnItemClickListener(new RootRequiredClickListener(this));
                return;
            case 1:
                // Visibility values: 0 VISIBLE, 4 INVISIBLE, 8 GONE. A new adapter is built over
                // apps each time message 1 arrives with rows.
                this.fragment.titleLayout.setVisibility(0);
                this.fragment.progressBar.setVisibility(4);
                if (this.fragment.apps == null || this.fragment.apps.size() == 0) {
                    this.fragment.emptyLayout.setVisibility(0);
                    this.fragment.list.setVisibility(8);
                    return;
                }
                this.fragment.emptyLayout.setVisibility(8);
                this.fragment.list.setVisibility(0);
                this.fragment.adapter = new TrafficManagerAdapter(SecurityApplication.getContext(), this.fragment.apps,
                        this.fragment.trafficManager);
                this.fragment.list.setAdapter(this.fragment.adapter);
                return;
            case 2:
                Toast.makeText(SecurityApplication.getContext(), R.string.firewall_set_fail, 1).show();
                return;
            default:
                return;
        }
    }
}
