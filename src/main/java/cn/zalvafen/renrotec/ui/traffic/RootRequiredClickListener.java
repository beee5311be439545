/*
 * Installed on the app list by TrafficFragmentHandler for message -1. After that, every item tap
 * shows the un_root toast through the application context.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

class RootRequiredClickListener implements AdapterView.OnItemClickListener {
    final TrafficFragmentHandler handler;

    RootRequiredClickListener(TrafficFragmentHandler handler) {
        this.handler = handler;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Toast.makeText(SecurityApplication.getContext(), R.string.un_root, Toast.LENGTH_SHORT).show();
    }
}
