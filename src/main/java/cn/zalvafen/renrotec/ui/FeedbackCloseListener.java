/*
 * Close button of the feedback screen; it finishes the activity and sends nothing.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

class FeedbackCloseListener implements android.view.View.OnClickListener {
    final FeedbackActivity owner;

    FeedbackCloseListener(FeedbackActivity feedbackactivity) {
        owner = feedbackactivity;
    }

    public void onClick(View view) {
        owner.finish();
    }

}
