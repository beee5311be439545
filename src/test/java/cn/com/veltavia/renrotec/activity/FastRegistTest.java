package cn.com.veltavia.renrotec.activity;

import static cn.com.veltavia.renrotec.activity.LaunchTest.nextStarted;
import static cn.com.veltavia.renrotec.activity.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;

import host.AccountServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fast registration from the login screen: SMS code, verify and open the service, set the password. */
@RunWith(RobolectricTestRunner.class)
public class FastRegistTest {
	FastRegistLoginActivity regist;

	@Before
	public void openRegistration() throws Exception {
		AccountServer.start();
		SecretApplication.onLoginComplete();
		LoginActivity login = LoginTest.openLogin();
		login.findViewById(R.id.tv_fast_regist).performClick();
		Intent next = nextStarted(login, 1);
		assertEquals(FastRegistLoginActivity.class.getName(), next.getComponent().getClassName());
		regist = Robolectric.buildActivity(FastRegistLoginActivity.class, next).setup().get();
	}

	/** Asks for a code for the number; returns the toast. */
	String getCode(String number) throws Exception {
		((EditText) regist.findViewById(R.id.tel_number)).setText(number);
		ShadowToast.reset();
		regist.getIdentifyBtn.performClick();
		return toast(10);
	}

	String open(String code) throws Exception {
		((EditText) regist.findViewById(R.id.et_authcode)).setText(code);
		ShadowToast.reset();
		regist.findViewById(R.id.regist_btn_open).performClick();
		return toast(10);
	}

	@Test
	public void registrationOpensTheServiceAndSetsThePassword() throws Exception {
		assertEquals("验证码已发送，请注意查看短信......", getCode("18900000003"));
		Button button = regist.getIdentifyBtn;
		assertTrue(button.getText().toString().endsWith(" 秒"));
		assertFalse(button.isClickable());

		((EditText) regist.findViewById(R.id.et_authcode)).setText(AccountServer.smsCodes.get("18900000003"));
		regist.findViewById(R.id.regist_btn_open).performClick();
		Dialog dialog = null;
		for (int i = 0; i < 200 && dialog == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
			dialog = ShadowDialog.getLatestDialog();
			dialog = dialog != null && dialog.findViewById(R.id.editText1) != null ? dialog : null;
		}
		((EditText) dialog.findViewById(R.id.editText1)).setText("mypass1");
		((EditText) dialog.findViewById(R.id.editText2)).setText("mypass1");
		ShadowToast.reset();
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertEquals("提交密码成功！", toast(10));
		assertTrue(regist.isFinishing());
		assertEquals(AccountServer.loginForm("mypass1"), AccountServer.accounts.get("18900000003"));
	}

	@Test
	public void otherNumbersWrongCodesRegisteredNumbersAndTheLicenceAreRefused() throws Exception {
		assertEquals("非江苏电信手机号，不能注册开通", getCode("13800000004"));
		assertEquals("获取验证码", regist.getIdentifyBtn.getText().toString());

		getCode("18900000004");
		assertEquals("验证码或者手机号错误，请核实", open("000000".equals(AccountServer.smsCodes.get("18900000004")) ? "111111" : "000000"));

		AccountServer.accounts.put("18900000005", AccountServer.loginForm("before1"));
		getCode("18900000005");
		assertEquals("您已经注册过，不能重复注册", open(AccountServer.smsCodes.get("18900000005")));

		((CheckBox) regist.findViewById(R.id.guide_cb_regist)).setChecked(false);
		regist.findViewById(R.id.regist_btn_open).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先同意"));
	}
}
