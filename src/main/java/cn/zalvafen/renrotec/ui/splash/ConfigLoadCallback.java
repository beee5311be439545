/*
 * Receives the result of the splash activity's update check; onResult does nothing with that
 * result.
 */
package cn.zalvafen.renrotec.ui.splash;

import renrotec.ResultCallback;

class ConfigLoadCallback implements ResultCallback {
    final NewUISplashActivity activity;

    ConfigLoadCallback(NewUISplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {

    }
}
