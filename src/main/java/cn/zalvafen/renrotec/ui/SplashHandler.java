package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import cn.zalvafen.renrotec.module.common.ConfigManager;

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
        // Message 1 moves on to the agreement (until this version's is accepted) or to HomeActivity,
        // and closes the splash. Other codes are ignored.
        case 1:
            Intent intent = new Intent(owner, HomeActivity.class);
            try {
                if (ConfigManager.createConfiguration(owner).isShowAgreement(owner.getPackageManager().getPackageInfo(owner.getPackageName(), 0).versionCode)) {
                    intent = new Intent(owner, AgreementActivity.class);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            owner.startActivity(intent);
            owner.finish();
            break;
        }
    }
}
