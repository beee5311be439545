/*
 * Handles the reply to a feedback submission: it closes dialog 1, shows a success or failure toast
 * based on the parsed result flag, and then closes the feedback screen on every path.
 */
package cn.zalvafen.renrotec.ui;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class FeedbackResultCallback implements ResultCallback {
    final FeedbackActivity owner;

    FeedbackResultCallback(FeedbackActivity feedbackactivity) {
        owner = feedbackactivity;
    }

    public void onResult(Object resultObject) {
        owner.dismissDialog(1);
        // A null reply shows no toast, but the screen still finishes below.
        if (null != resultObject) {
            boolean isSuccess = false;
            try {
                isSuccess = ResponseParser.parseResultFlag(resultObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isSuccess) {
                Toast.makeText(owner, R.string.feedback_result_success,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner, R.string.feedback_result_failure,
                        Toast.LENGTH_SHORT).show();
            }
        }
        owner.finish();
    }
}
