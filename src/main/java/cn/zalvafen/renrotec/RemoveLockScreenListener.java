/*
 * Click handler that removes the lock-screen view from the window through SecurityApplication,
 * whichever view was clicked.
 */
package cn.zalvafen.renrotec;

import android.view.View;

class RemoveLockScreenListener implements View.OnClickListener {
    RemoveLockScreenListener() {
    }

    @Override
    public void onClick(View view) {
        SecurityApplication.removeLockScreenViewToWindow();
    }
}
