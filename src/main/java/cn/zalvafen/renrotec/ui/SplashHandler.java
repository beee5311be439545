package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Built without a Looper argument, so it binds to the creating thread's Looper.
 */
class SplashHandler extends Handler {
    final SplashActivity owner;

    SplashHandler(SplashActivity splashactivity) {
        super();
        owner = splashactivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Message 1 moves on to HomeActivity and closes the splash. Other codes are ignored.
        case 1:
            Intent intent = new Intent(owner, HomeActivity.class);
            owner.startActivity(intent);
            owner.finish();
            break;
        }
    }
}
