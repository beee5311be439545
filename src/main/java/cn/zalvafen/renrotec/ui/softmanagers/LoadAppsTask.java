/*
 * Runs on a background thread. It loads installed apps through the API, with the fragment passed
 * in as the listener, and then sends message 0 so the handler installs the list listeners.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import cn.zalvafen.renrotec.module.softmanager.SoftManagerApi;

class LoadAppsTask implements Runnable {

    final SoftUninstallFragment2 fragment;
    
    LoadAppsTask(SoftUninstallFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        SoftManagerApi api = 
                new SoftManagerApi(fragment.getActivity(), fragment);
        api.loadInstalledApps();
        fragment.handler.sendEmptyMessage(0);
    }
}
