/*
 * Passes the tapped app's label, as a package name, to AppSettingsOpener.openAppSettings along
 * with the application context. The list position indexes the activity's trafficRecords, so the
 * list must show them in that same order.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;
import android.widget.AdapterView;

import renrotec.AppSettingsOpener;

class AppTrafficItemClickListener implements AdapterView.OnItemClickListener {
    final LockScreenTrafficActivity activity;

    AppTrafficItemClickListener(LockScreenTrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppSettingsOpener.openAppSettings(
                this.activity.trafficRecords.get(position).label,
                this.activity.getApplication());
    }
}
