/*
 * Requests an SMS code for the typed phone number, then checks the code, with both calls sent as
 * GET requests through FinalHttp to the base from serverUrl. A code request first validates the
 * number with AppUtil, then starts the countdown that locks the button, and GetAuthCodeCallback
 * handles the reply. Verification sends the phone number and code, and VerifyCallback may then
 * open the reset-password dialog. The number is saved when a code is requested, so verification
 * reuses it instead of re-reading the field.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.util.AppUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class ResetPwdActivity extends Activity implements View.OnClickListener {
    /** 验证码服务地址，可用系统属性 renrotec.server.url 指定。 */
    static String serverUrl() {
        return System.getProperty("renrotec.server.url", "http://203.0.113.10:8010/server/");
    }

    private EditText tel_number;
    private EditText et_authcode;
    Button getIdentifyBtnResetPwd;
    private Button authAndResetPwd;

    /**
     * Set only when a code is requested, so it is null if verification runs first.
     */
    public String number;

    Context mContext;

    private FinalHttp http;

    MyCountDownTimer countDownTimer;

    private String authCodeOpenStatus;

    /**
     * VerifyCallback writes the server's result field here.
     */
    String authCodeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);


        mContext = this;
        http = new FinalHttp();
        // 180000 ms in 1000 ms steps gives a three-minute lock with one tick per second.
        countDownTimer = new MyCountDownTimer(this, 180000L, 1000L);
        tel_number = (EditText) findViewById(R.id.tel_number_reset_pwd);
        et_authcode = (EditText) findViewById(R.id.et_authcode_reset_pwd);
        getIdentifyBtnResetPwd = (Button) findViewById(R.id.getIdentifyBtn_reset_pwd);
        authAndResetPwd = (Button) findViewById(R.id.authAndReset_reset_pwd);

        getIdentifyBtnResetPwd.setOnClickListener(this);
        authAndResetPwd.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getIdentifyBtn_reset_pwd:
                // 获取验证码
                requestSmsAuthcodeByGet();
                break;
            case R.id.authAndReset_reset_pwd:
                authAndReset();
                break;
        }
    }


    /**
     * 获取验证码,并且倒计时
     */
    private void getAuthcodeAndCountTimeDown() {
        // The timer starts before the request is sent, so the button locks at once, and the
        // callback cancels the timer if the request fails.
        countDownTimer.start();
        // 获取授权码

        AjaxParams params = new AjaxParams();
        params.put("phone", number);
        http.get(serverUrl() + "single2.do", params, new GetAuthCodeCallback(this));
    }

    /**
     * 访问网络获取授权码
     */
    private void requestSmsAuthcodeByGet() {
        // 手机号码校验
        number = tel_number.getText().toString().trim();
        boolean isMobile = AppUtil.validatePhone(mContext, number);
        if (isMobile) {// 链接网络，获取验证码
            getAuthcodeAndCountTimeDown();
        }
    }

    /**
     * 认证并且重置密码
     */
    public void authAndReset() {
        String authCode = et_authcode.getText().toString().trim();
        AjaxParams params2 = new AjaxParams();
        params2.put("phone", number);
        params2.put("ran", authCode);
        http.get(serverUrl() + "verify2.do", params2, new VerifyCallback(this));

    }
}
