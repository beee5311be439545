package cn.com.veltavia.renrotec.home.view;

import android.app.Dialog;
import android.widget.Button;

import cn.com.veltavia.renrotec.countdown.CodeCountDownTimer;
import cn.com.veltavia.renrotec.countdown.DialogCallback;
import cn.com.veltavia.renrotec.countdown.TickListener;

/**
 * 绑定手机号弹出框的回调：获取验证码时启动倒计时并请求验证码，确定时校验验证码
 */
final class PhoneBindDialogListener implements DialogCallback {
	private final HomeFragment fragment;

	PhoneBindDialogListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void bindButton(String phone, final Button btn) {
		CodeCountDownTimer timer = new CodeCountDownTimer();
		timer.setListener(new TickListener() {
			@Override
			public void onTick(long lastMilliseconds) {
				btn.setText(lastMilliseconds / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				btn.setText("获取验证码");
				btn.setClickable(true);
			}
		});
		btn.setClickable(false);
		HomeFragment.requestVerifyCode(fragment, timer, phone, btn);
	}

	@Override
	public void showDialog(String phone, String code, Dialog dialog) {
		HomeFragment.verifyCode(fragment, phone, code, dialog);
	}
}
