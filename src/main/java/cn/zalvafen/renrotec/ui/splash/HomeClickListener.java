/*
 * Opens HomeActivity when the start button is tapped and then finishes the splash activity, so
 * going back from home does not return to it.
 */
package cn.zalvafen.renrotec.ui.splash;

import android.content.Intent;
import android.view.View;

import cn.zalvafen.renrotec.ui.HomeActivity;

class HomeClickListener implements View.OnClickListener {
    final NewUISplashActivity activity;

    HomeClickListener(NewUISplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
