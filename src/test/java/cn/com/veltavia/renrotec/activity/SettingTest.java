package cn.com.veltavia.renrotec.activity;

import static cn.com.veltavia.renrotec.activity.LaunchTest.nextStarted;
import static cn.com.veltavia.renrotec.activity.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.view.NaviFragment;

import host.AccountServer;
import host.SystemProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings from the main screen's side menu: change password, second number for remote wipe. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	SettingActivity settings;

	@Before
	public void openSettings() throws Exception {
		SystemProviders.register();
		AccountServer.start();
		NaviFragment menu = startLoggedIn("13300000009", "first01");
		View button = new View(menu.getActivity());
		button.setId(R.id.navi_btn_setting);
		menu.onClick(button);
		Intent next = shadowOf(menu.getActivity()).getNextStartedActivity();
		settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
		ShadowToast.reset();
	}

	/**
	 * Starts the app with a stored user, who is logged in silently; returns the main screen's side menu.
	 * The main screen is only created, so the menu has no views: its click handler is handed a view with the button's id.
	 */
	public static NaviFragment startLoggedIn(String number, String password) throws Exception {
		SecretApplication.onLoginComplete();
		AccountServer.accounts.put(number, AccountServer.loginForm(password));
		User user = new User();
		user.userID = number;
		user.userPWD = password;
		SecretDao.saveUser(user);
		Intent next = nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get(), 10);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (NaviFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
	}

	void fill(int id, String text) {
		((EditText) settings.findViewById(id)).setText(text);
	}

	@Test
	public void changePasswordTellsTheServerAndTheLocalUser() throws Exception {
		settings.findViewById(R.id.setting_item_change_password).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		fill(R.id.setting_et_pwd_old, "first01");
		fill(R.id.setting_et_pwd_1, "second2");
		fill(R.id.setting_et_pwd_2, "second2");
		settings.findViewById(R.id.setting_btn_commit).performClick();
		assertEquals("修改成功", toast(10));
		assertTrue(settings.isFinishing());
		assertEquals(AccountServer.loginForm("second2"), AccountServer.accounts.get("13300000009"));
		assertEquals("second2", SecretDao.getLastUser().userPWD);
	}

	@Test
	public void changePasswordChecksTheEntriesAndTheOldPassword() throws Exception {
		settings.findViewById(R.id.setting_item_change_password).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		fill(R.id.setting_et_pwd_old, "first");
		settings.findViewById(R.id.setting_btn_commit).performClick();
		assertEquals("旧密码长度不小于6", ShadowToast.getTextOfLatestToast());
		fill(R.id.setting_et_pwd_old, "first01");
		fill(R.id.setting_et_pwd_1, "second2");
		fill(R.id.setting_et_pwd_2, "second3");
		settings.findViewById(R.id.setting_btn_commit).performClick();
		assertEquals("新密码两次输入必须相同", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) settings.findViewById(R.id.setting_et_pwd_1)).getText().toString());

		ShadowToast.reset();
		fill(R.id.setting_et_pwd_old, "notmine");
		fill(R.id.setting_et_pwd_1, "second2");
		fill(R.id.setting_et_pwd_2, "second2");
		settings.findViewById(R.id.setting_btn_commit).performClick();
		assertEquals("修改失败", toast(10));
		assertEquals(AccountServer.loginForm("first01"), AccountServer.accounts.get("13300000009"));
	}

	@Test
	public void secondNumberIsRegisteredForRemoteWipe() throws Exception {
		settings.findViewById(R.id.setting_item_shujuzihui).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		settings.findViewById(R.id.btn_sjzh_commit).performClick();
		assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		fill(R.id.edittext_sjzh_phone_number, "18900000010");
		settings.findViewById(R.id.btn_sjzh_commit).performClick();
		assertEquals("设置第二号码成功！", toast(10));
		assertEquals("18900000010", AccountServer.secondPhones.get("13300000009"));
		assertEquals("18900000010", settings.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getString("sjzhnumber", ""));
	}
}
