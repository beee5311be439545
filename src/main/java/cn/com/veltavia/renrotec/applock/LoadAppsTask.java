package cn.com.veltavia.renrotec.applock;

import android.view.View;

import cn.com.veltavia.renrotec.bean.AppInfo;
import cn.com.veltavia.renrotec.db.DbHelper;
import cn.com.veltavia.renrotec.db.provider.InstalledAppScanner;
import cn.com.veltavia.renrotec.util.BackgroundTask;

/**
 * Loads installed apps off the UI thread and splits them into the two lists before any adapter
 * exists.
 */
final class LoadAppsTask extends BackgroundTask {

    private final AppLockActivity activity;

    LoadAppsTask(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doInBackground() {
        activity.allApps = InstalledAppScanner.getInstalledApps(activity
                .getApplicationContext());
        // Packages that DbHelper reports as locked go into lockedApps, and all others go into
        // unlockedApps.
        for (AppInfo app : activity.allApps)
            if (DbHelper.isLocked(app.getPackname()))
                activity.lockedApps.add(app);
            else
                activity.unlockedApps.add(app);
    }

    @Override
    public final void onPostExecute() {
        activity.progressBar.setVisibility(View.GONE);
        activity.lockedListView.setVisibility(View.VISIBLE);
        // unlockAdapter shows unlockedApps in unlocked mode, and lockedAdapter shows lockedApps.
        // The move listeners and animation tasks rely on this pairing.
        activity.unlockAdapter = new AppListAdapter(activity, activity.unlockedApps, true);
        activity.unlockListView.setAdapter(activity.unlockAdapter);
        activity.lockedAdapter = new AppListAdapter(activity, activity.lockedApps, false);
        activity.lockedListView.setAdapter(activity.lockedAdapter);
    }

    @Override
    public final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.lockedListView.setVisibility(View.GONE);
    }

}
