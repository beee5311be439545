/*
 * Result callback for the splash screen that ignores whatever result it receives.
 */
package cn.zalvafen.renrotec.ui;

import renrotec.ResultCallback;

class SplashNoopCallback implements ResultCallback {
    final SplashActivity owner;

    SplashNoopCallback(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object obj) {
        // do nothing
    }
}
