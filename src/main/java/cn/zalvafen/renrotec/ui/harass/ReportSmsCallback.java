package cn.zalvafen.renrotec.ui.harass;

import org.json.JSONException;
import org.json.JSONObject;

import renrotec.ResultCallback;

/**
 * Parses one report reply and tells the activity. counter grows by one per reply, even when the
 * reply is null or fails to parse.
 */
class ReportSmsCallback implements ResultCallback {
    final HarassReportSmsActivity activity;

    ReportSmsCallback(HarassReportSmsActivity activity) {
        this.activity = activity;
    }

    public void onResult(Object response) {
        activity.counter = (1 + activity.counter);
        boolean accepted = false;
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response.toString());
                // Expects a reply like {"Message-body":[{"Result":true}]}. A missing key throws
                // JSONException and leaves accepted false.
                Object resultValue = json.getJSONArray("Message-body").getJSONObject(0).get("Result");
                if (resultValue instanceof Boolean) {
                    accepted = ((Boolean) resultValue).booleanValue();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // reportAccepted is only ever set true here and is never cleared by this class.
        if (accepted)
            activity.reportAccepted = true;

        // Message 1 is sent for every reply, whatever the outcome.
        activity.handler.sendEmptyMessage(1);
    }
}
