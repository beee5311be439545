/*
 * Puts the activity's views into their final layout. The scan ring is hidden and stopped, the back
 * and done buttons are removed, the optimize button appears, and the title and a two-line prompt
 * counting censorItems are set.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.view.View;

import cn.com.veltavia.renrotec.R;

/**
 * Switches the screen to its finished state. computeGrade runs before setPercent so the table shows
 * the final grade.
 */
class ShowOverResultRunnable implements Runnable {
    final PhoneCensorActivity activity;

    ShowOverResultRunnable(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.computeGrade();
        this.activity.updateListHeight();
        // The ring is made invisible and its rotation is cleared, so it neither shows nor keeps
        // animating.
        this.activity.storageRing.setVisibility(View.INVISIBLE);
        this.activity.storageRing.clearAnimation();
        this.activity.backButton.setVisibility(View.GONE);
        this.activity.storageTable.setPercent(this.activity.score);
        this.activity.optimizeButton.setVisibility(View.VISIBLE);
        // optimizationDoneButton is hidden here, leaving the optimize button as the visible
        // action.
        this.activity.optimizationDoneButton.setVisibility(View.GONE);
        this.activity.titleText.setText(R.string.censor_over);
        // Two lines are set for the prompt, which is formatted with the size of censorItems.
        this.activity.infoText.setLines(2);
        this.activity.infoText.setText(this.activity.getString(R.string.censor_context_prompt, Integer.valueOf(this.activity.censorItems.size())));
    }
}
