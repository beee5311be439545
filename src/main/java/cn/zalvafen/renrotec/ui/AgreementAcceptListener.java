/*
 * Accept button of the agreement screen: it marks the agreement accepted, records the installed
 * versionCode and the accept time, then opens NewUISplashActivity and closes the agreement.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import cn.zalvafen.renrotec.ui.splash.NewUISplashActivity;

class AgreementAcceptListener implements android.view.View.OnClickListener {
    final AgreementActivity owner;

    AgreementAcceptListener(AgreementActivity agreementactivity) {
        owner = agreementactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.getApplicationContext(),
                NewUISplashActivity.class);
        // This flag is cleared before the try, so the agreement counts as accepted even if the
        // package lookup below fails.
        owner.configuration.setShowAgreement(false);
        try {
            PackageManager packagemanager = owner.getPackageManager();
            String packagename = owner.getPackageName();
            PackageInfo packageinfo = packagemanager.getPackageInfo(packagename, 0);
            owner.configuration
                    .setVersionCode(packageinfo.versionCode);
            SharedPreferences.Editor editor = owner.prefs.edit();
            // commit() writes synchronously, so the time is saved before the activity finishes.
            editor.putLong("time", System.currentTimeMillis())
                    .commit();
        } catch (android.content.pm.PackageManager.NameNotFoundException namenotfoundexception) {
            namenotfoundexception.printStackTrace();
        }
        // Both paths reach this line, so a failed lookup still moves on to the splash.
        owner.startActivity(intent);
        owner.finish();
    }
}
