/*
 * Response handler for a verification-code request made from HomeFragment. It shows a toast for
 * each outcome and, on failure or rejection, cancels the resend countdown and restores the code
 * button so that the user can ask again.
 */
package cn.com.veltavia.renrotec.home.view;

import android.widget.Button;
import android.widget.Toast;

import cn.com.veltavia.renrotec.countdown.CodeCountDownTimer;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * callback
 * 
 */
final class VerifyCodeCallBack extends AjaxCallBack {

	final HomeFragment fragment;
	/**
	 * The resend countdown started when the request went out; it is cancelled here whenever the
	 * user must retry.
	 */
	private final CodeCountDownTimer countDownTimer;
	/**
	 * The button that triggered the request; on retry paths its label is reset and it becomes
	 * clickable again.
	 */
	private final Button codeButton;

	VerifyCodeCallBack(HomeFragment fragment, CodeCountDownTimer countDownTimer, Button codeButton) {

		super();
		this.fragment = fragment;
		this.countDownTimer = countDownTimer;
		this.codeButton = codeButton;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Toast.makeText(fragment.slidingActivity, "抱歉，获取验证码失败，请稍后重试···", Toast.LENGTH_SHORT).show();
		// A network failure cancels the countdown and resets the button, the same as a server
		// rejection.
		countDownTimer.cancel();
		codeButton.setText("获取验证码");
		codeButton.setClickable(true);
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		JSONObject json = null;
		String result = null;
		try {
			json = new JSONObject(t.toString());
			// getString throws JSONException when "result" is missing, so result is non-null past
			// this line.
			result = json.getString("result");
			// "0" only confirms the send and leaves the countdown running. "1" is a rejection that
			// resets the button. Any other value does nothing.
			if (result.equals("0")) {
				Toast.makeText(fragment.slidingActivity, "验证码已发送，请注意查看短信......", Toast.LENGTH_SHORT).show();
			} else if (result.equals("1")) {
				Toast.makeText(fragment.slidingActivity, "非星河通信手机号，不能注册开通", Toast.LENGTH_SHORT).show();
				countDownTimer.cancel();
				codeButton.setText("获取验证码");
				codeButton.setClickable(true);
			}
		} catch (JSONException e) {
			// Malformed JSON or a missing key only prints the trace; the countdown keeps running
			// and the button stays disabled until it ends.
			e.printStackTrace();
		}
	}

}
