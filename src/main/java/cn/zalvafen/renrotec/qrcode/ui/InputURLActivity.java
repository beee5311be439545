package cn.zalvafen.renrotec.qrcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBarNew;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renrotec.CloudService;

/**
 * 手动输入url页面
 */
public class InputURLActivity extends Activity implements View.OnClickListener {

    private Button submitButton;
    private EditText urlEditText;
    private TitleBarNew titleBar;
    /**
     * Accepts an http, https or ftp scheme or a www prefix, then a host of letters, digits, dots
     * and hyphens ending in a 2 to 4 letter suffix, an optional :port and an optional path.
     */
    private static String urlPattern = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    private View.OnClickListener backClickListener = new InputUrlBackClickListener(this);

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.text_url_bt:// 点击“提交”
            String urlStr = urlEditText.getText().toString();
            // 表示参数是给定的正则表达式
            Pattern p = Pattern.compile(urlPattern);
            // 解析器判断w输入对象是否与正则表达式匹配
            Matcher m = p.matcher(urlStr);
            m.matches();
            if ("".equals(urlEditText.getText().toString())) {
                // 输入的url为空的提示
                Toast.makeText(this, "输入的url不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                if (CloudService.isNetworkAvailable(this)) {// 判断网络是否可用
                    Intent intent = new Intent(this, QrCodeResultActivity.class);// 手动输入URL跳转到结果页
                    intent.putExtra("url", urlEditText.getText().toString());// 将手动输入的URL传递到扫描结果页进行扫描处理
                    startActivity(intent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.network_tips), Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_activity_input_url);
        initViews();
    }

    /**
     * @Description 初始化控件
     */
    private void initViews() {// 初始化
        submitButton = (Button) findViewById(R.id.text_url_bt);
        titleBar = (TitleBarNew) findViewById(R.id.titlebar_input_url);
        titleBar.setLeftButtonShowAndClick(0, backClickListener);
        urlEditText = (EditText) findViewById(R.id.input_url_et);
        submitButton.setOnClickListener(this);
        // Places the cursor after the 7-character prefix so typing continues the address.
        urlEditText.setText("http://");
        urlEditText.setSelection("http://".length());
    }
}
