/*
 * Receives the server's answer to an SMS report, counts it, records any success, and notifies the
 * fragment handler on every call.
 */
package cn.zalvafen.renrotec.ui.harass;

import org.json.JSONException;
import org.json.JSONObject;

import renrotec.ResultCallback;

class ReportResultCallback implements ResultCallback {
    final SmsAdapter adapter;

    ReportResultCallback(SmsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object result) {
        // The count rises on every callback, including a null result or one that fails to parse.
        this.adapter.fragment.reportCount += 1;
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result.toString());
                // Success needs a body like {"Message-body":[{"Result":true}]}. A string "true"
                // does not set the flag, a missing key throws and is caught, and the flag is never
                // cleared here.
                Object resultValue = json
                        .getJSONArray("Message-body").getJSONObject(0).get("Result");
                if ((resultValue instanceof Boolean)
                        && ((Boolean) resultValue == true)) {
                    this.adapter.fragment.reportSucceeded = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // SmsFragmentHandler handles this code (10) as the answer to the report.
        this.adapter.fragment.handler
                .sendEmptyMessage(this.adapter.fragment.reportResultMessage);
    }
}
