/*
 * Toggles the password screen between graphical and text entry by flipping isGraphicalMode and
 * swapping which layout is visible.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class SwitchModeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (activity.isGraphicalMode) {
            activity.isGraphicalMode = false;
            // Leaving graphical mode: the button shows the text icon and only the text layout
            // stays visible.
            activity.switchToGraphicalButton
                    .setBackgroundResource(R.drawable.switch_text);
            activity.graphicalLayout.setVisibility(View.GONE);
            activity.textLayout.setVisibility(View.VISIBLE);
        } else {
            activity.isGraphicalMode = true;
            // Entering graphical mode mirrors the branch above, so exactly one layout is visible
            // after each click.
            activity.switchToGraphicalButton
                    .setBackgroundResource(R.drawable.switch_graphical);
            activity.graphicalLayout.setVisibility(View.VISIBLE);
            activity.textLayout.setVisibility(View.GONE);
        }
    }

    final SetPasswordActivity activity;

    SwitchModeClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }
}
