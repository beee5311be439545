/*
 * Loads the per-app traffic list off the main thread and hands it to TrafficManagerFragment. The
 * list is stored in the fragment's apps field and sorted by traffic when it is not empty. Every
 * outcome, including an IOException, ends with message 1, so the fragment's handler always
 * replaces the progress bar.
 */
package cn.zalvafen.renrotec.ui.traffic;

import java.io.IOException;

import renrotec.AppTrafficManager;

class AppListLoaderThread extends Thread {
    final TrafficManagerFragment fragment;

    AppListLoaderThread(TrafficManagerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        try {
            AppTrafficManager appTrafficManager = AppTrafficManager.getInstance(this.fragment.getActivity());
            this.fragment.apps = appTrafficManager.getAppTrafficList(true);
            if (this.fragment.apps == null || this.fragment.apps.size() <= 0) {
                // The handler shows the empty layout and its text on the main thread.
                this.fragment.handler.sendEmptyMessage(1);
                return;
            }
            // Sorting is skipped for a null or empty list, which has already returned above.
            this.fragment.apps = appTrafficManager.sortByTraffic(this.fragment.apps);
            this.fragment.handler.sendEmptyMessage(1);
        } catch (IOException e) {
            e.printStackTrace();
            this.fragment.handler.sendEmptyMessage(1);
        }
    }
}
