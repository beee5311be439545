/*
 * Listens for a broadcast and, on each delivery, resets TabView's static sub-activity back-pressed
 * flag to false.
 */
package cn.zalvafen.renrotec.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChangeTabBroadcastReceiver extends BroadcastReceiver {
    private TabView mBase;

    public ChangeTabBroadcastReceiver(TabView tp) {
        mBase = tp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TabView.isSubActivityBackPressed = false;
    }

}
