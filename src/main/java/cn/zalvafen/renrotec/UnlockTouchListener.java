/*
 * Touch handler that, when the finger lifts, logs a debug line under the tag "lockdebug" and asks
 * SecurityApplication to add the lock-screen view to the window.
 */
package cn.zalvafen.renrotec;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class UnlockTouchListener implements View.OnTouchListener {
    UnlockTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP: {
                Log.d("lockdebug", "\u89e3\u9501\u6309\u94ae\u88ab\u70b9\u51fb\u4e86xxxxxxxxxxxx");
                SecurityApplication.addLockScreenViewToWindow();
            }
        }
        // Returning true for every action consumes the whole gesture, so the touched view gets
        // none of its own click or long-press handling.
        return true;
    }
}
