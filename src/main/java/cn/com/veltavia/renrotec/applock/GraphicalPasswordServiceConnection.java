/*
 * Stores the bound service's binder, cast to TempUnlockListener, in
 * EnterGraphicalPasswordActivity's binder field, where PasswordCheckCallbackImpl marks a package
 * temporarily unlocked. The cast fails unless the binder implements that interface, and a
 * disconnect leaves the field unchanged.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.veltavia.renrotec.service.TempUnlockListener;

final class GraphicalPasswordServiceConnection implements
        ServiceConnection {

    private final EnterGraphicalPasswordActivity activity;

    GraphicalPasswordServiceConnection(EnterGraphicalPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates.
     */
    GraphicalPasswordServiceConnection(EnterGraphicalPasswordActivity activity, byte unused) {
        this(activity);
    }

    public final void onServiceConnected(ComponentName name,
                                         IBinder service) {
        activity.binder = (TempUnlockListener) service;
    }

    public final void onServiceDisconnected(ComponentName name) {
    }

}
