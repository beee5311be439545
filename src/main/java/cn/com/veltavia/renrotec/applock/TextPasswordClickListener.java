/*
 * Click handler for ChoosePasswordActivity that starts SetTextPasswordActivity for a result with
 * request code 0, the same code the graphical option uses.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.view.View;

final class TextPasswordClickListener implements View.OnClickListener {

    private final ChoosePasswordActivity activity;

    TextPasswordClickListener(ChoosePasswordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity,
                SetTextPasswordActivity.class), 0);
    }

}
