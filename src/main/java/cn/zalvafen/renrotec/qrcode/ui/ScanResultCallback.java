/*
 * Handles the cloud service's reply for QrCodeResultActivity by writing straight into its shared
 * views and progress dialog. onSuccess Base64-decodes the body, parses it as JSON and reads Result
 * from the first Message-body entry. onFailure shows either a timeout message or a general network
 * message. The dialog is dismissed on every path that reaches the end of either method.
 */
package cn.zalvafen.renrotec.qrcode.ui;

import android.text.TextUtils;

import cn.com.veltavia.renrotec.R;

import renrotec.Base64Codec;
import renrotec.JsonResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the result of the cloud URL check on the result screen.
 */

class ScanResultCallback extends JsonResponseCallback {

    final QrCodeResultActivity activity;

    ScanResultCallback(QrCodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        // A non-200 status or an empty body skips parsing and leaves the result text unchanged.
        if (statusCode == 200 && !TextUtils.isEmpty(json)) {
            try {
                json = Base64Codec.decodeString(json);
                JSONObject jsonObject = new JSONObject(json);
                JSONArray urlsJsonArray = jsonObject.getJSONArray("Message-body");
                if (urlsJsonArray.length() > 0) {
                    JSONObject jsonObj = urlsJsonArray.getJSONObject(0);
                    String result = jsonObj.getString("Result");
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    // Result "0" marks a threat, "1" no threat and "2" unknown; any other value,
                    // or an empty Message-body, leaves the view as it was.
                    if ("0".equals(result)) {
                        activity.scanResultView.setText("发现威胁/恶意链接");
                        activity.scanResultView.setTextColor(activity.getResources().getColor(R.color.sweep_has_threat_color));
                        activity.resultIcon.setImageResource(R.drawable.te_has_threat_icon);
                    } else if ("1".equals(result)) {
                        activity.scanResultView.setTextColor(activity.getResources().getColor(R.color.sweep_no_threat_color));
                        activity.scanResultView.setText("未发现威胁/恶意链接");
                        activity.resultIcon.setImageResource(R.drawable.te_no_threat_icon);
                    } else if ("2".equals(result)) {
                        activity.scanResultView.setTextColor(activity.getResources().getColor(R.color.sweep_unknow_color));
                        activity.scanResultView.setText("未知");
                        activity.resultIcon.setImageResource(R.drawable.te_unknow_icon);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Repeats the dismiss for the paths that skipped parsing or hit a JSONException.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        super.onSuccess(statusCode, json);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // A timeout is recognised either by the exception text containing ConnectTimeoutException
        // or by the body containing "socket time out"; every other failure gets the general
        // message.
        if (error != null && error.toString().contains("ConnectTimeoutException")) {
            activity.scanResultView.setText("网络连接超时，请稍后再试");
        } else if (content != null && content.contains("socket time out")) {
            activity.scanResultView.setText("网络连接超时，请稍后再试");
        } else {
            activity.scanResultView.setText("网络连接异常，请稍后再试");
        }
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
