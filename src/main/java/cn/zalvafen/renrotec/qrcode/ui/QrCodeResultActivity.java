package cn.zalvafen.renrotec.qrcode.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renrotec.AsyncHttpClient;
import renrotec.Base64Codec;
import renrotec.DeviceInfo;
import renrotec.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描结果页面
 */

public class QrCodeResultActivity extends Activity implements View.OnClickListener {

    private AsyncHttpClient cloudClient;
    private String url;
    TextView scanResultView;
    private TextView urlView;
    private Button openUrlButton;
    private TitleBarNew titleBar;
    private View.OnClickListener backClickListener = new ResultBackClickListener(this);
    ProgressDialog progressDialog;
    ImageView resultIcon;
    private boolean urlValid;
    private static String urlPattern = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_activity_qrcode_result);
        initViews();
        cloudClient = new AsyncHttpClient();
        url = getIntent().getStringExtra("url");
        urlView.setText(url);
        // From here on the field holds the encoded form, which is what is sent and later opened;
        // the screen keeps showing the original text.
        url = encodeUrl(url);
        // An empty extra yields an empty string, so only a toast appears. The callback is
        // registered only in this branch, so progressDialog is always set when the callback runs.
        if (!TextUtils.isEmpty(url)) {
            progressDialog = new ProgressDialog(QrCodeResultActivity.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("正在扫描url链接地址...");
            progressDialog.show();
            progressDialog.setCancelable(false); // 设置用户不能取消
            progressDialog.setCanceledOnTouchOutside(false); // 设置此处之外无效
            RequestParams params = new RequestParams();
            try {// 设置请求参数
                // If building the body fails, the trace is printed and the request is still posted
                // without this parameter.
                params.put("jsonStringAndroid", buildRequestBody(url));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base address comes from the renrotec.qrcheck.url system property, with a
            // built-in default, and the fixed path is appended to it.
            cloudClient.post(System.getProperty("renrotec.qrcheck.url", "http://203.0.113.10") + "/cloud/getAndroidResult.do", params, new ScanResultCallback(
                    QrCodeResultActivity.this));
        } else {
            Toast.makeText(this, "该url不能为空！", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        titleBar = (TitleBarNew) findViewById(R.id.titlebar_qrcode_result);
        titleBar.setLeftButtonShowAndClick(0, backClickListener);
        urlView = (TextView) findViewById(R.id.result_url);
        scanResultView = (TextView) findViewById(R.id.result_scan);
        openUrlButton = (Button) findViewById(R.id.btn_open_url);
        resultIcon = (ImageView) findViewById(R.id.result_state_iv);
        openUrlButton.setOnClickListener(this);
    }

    /**
     * Packs the values from DeviceInfo under IMEI and IMSI, fixed UUID and Channel values, and a
     * one-element Message-body array holding the URL as Content. The JSON text is Base64-encoded
     * as UTF-8; ScanResultCallback reads the same Message-body key from the reply.
     */
    private String buildRequestBody(String urlContent) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("IMEI", DeviceInfo.getDeviceId3(this));
        body.put("IMSI", DeviceInfo.getSimSubscriberId(this));
        body.put("UUID", 1);
        body.put("Channel", "19hutong");
        JSONArray messagearry = new JSONArray();
        JSONObject message_body = new JSONObject();
        message_body.put("Content", urlContent);
        messagearry.put(message_body);
        body.put("Message-body", messagearry);
        return Base64Codec.encodeString(body.toString(), "utf-8");
    }

    /**
     * 对中文等字符进行URL编码
     */
    public String encodeUrl(String url) {
        String str = "";
        for (int i = 0;; i++) {
            if (i == url.length()) {
                break;
            }
            char c = url.charAt(i);
            // Characters from U+4E00 upward are URL-encoded as UTF-8, and all others are copied
            // unchanged; for example "a中" becomes "a%E4%B8%AD".
            if ((c < '一') || (c > 171941)) {
                str += url.charAt(i);
            } else {
                try {
                    str += java.net.URLEncoder.encode(url.charAt(i) + "", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_open_url: // Open Url
            int schemeEnd = url.indexOf("://");
            if (schemeEnd > 0) {
                url = url.substring(0, schemeEnd).toLowerCase() + url.substring(schemeEnd);
            }
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = "http://" + url;
            }
            Pattern p = Pattern.compile(urlPattern);
            Matcher m = p.matcher(url);
            urlValid = m.matches();
            if (!TextUtils.isEmpty(url)) {
                if (!urlValid) {
                    Toast.makeText(this, "该url格式有误", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
            break;
        }
    }

}
