/*
 * Stores the bound service's binder, cast to TempUnlockListener, in EnterTextPasswrodActivity's
 * lockManager, which TextPasswordHandler uses after a correct code; the cast fails if the binder
 * lacks that interface, and a disconnect leaves the field unchanged.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.veltavia.renrotec.service.TempUnlockListener;

final class TextPasswordServiceConnection implements ServiceConnection {

    private final EnterTextPasswrodActivity activity;

    TextPasswordServiceConnection(EnterTextPasswrodActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates.
     */
    TextPasswordServiceConnection(EnterTextPasswrodActivity activity, byte unused) {
        this(activity);
    }

    public final void onServiceConnected(ComponentName name,
                                         IBinder service) {
        activity.lockManager = (TempUnlockListener) service;
    }

    public final void onServiceDisconnected(ComponentName name) {
    }

}
