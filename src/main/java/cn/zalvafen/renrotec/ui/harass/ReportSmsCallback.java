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
        boolean bool = false;
        if (response != null) {
            try {
                JSONObject localJSONObject = new JSONObject(response.toString());
                // Expects a reply like {"Message-body":[{"Result":true}]}. A missing key throws
                // JSONException and leaves bool false.
                Object localObject2 = localJSONObject.getJSONArray("Message-body").getJSONObject(0).get("Result");
                if (localObject2 instanceof Boolean) {
                    bool = ((Boolean) localObject2).booleanValue();
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
        }
        // reportAccepted is only ever set true here and is never cleared by this class.
        if (bool)
            activity.reportAccepted = true;

        // Message 1 is sent for every reply, whatever the outcome.
        activity.handler.sendEmptyMessage(1);
    }
}
