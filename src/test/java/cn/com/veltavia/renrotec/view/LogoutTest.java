package cn.com.veltavia.renrotec.view;

import static cn.com.veltavia.renrotec.activity.LaunchTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.LoadingActivity;
import cn.com.veltavia.renrotec.activity.LoginActivity;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;

import host.AccountServer;
import host.SystemProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The side menu of the main screen: logout, after which the next start asks for login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		AccountServer.start();
	}

	/**
	 * Starts the app with a stored user, who is logged in silently; returns the main screen's side menu.
	 * The main screen is only created (its home grid is not in the build yet), so the menu has no views
	 * and the test hands its click handler a view with the button's id.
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

	public static void click(NaviFragment menu, int id) {
		View button = new View(menu.getActivity());
		button.setId(id);
		menu.onClick(button);
	}

	@Test
	public void logoutMarksTheUserLoggedOutAndTheNextStartAsksForLogin() throws Exception {
		NaviFragment menu = startLoggedIn("13300000008", "mine001");
		Activity main = menu.getActivity();
		click(menu, R.id.navi_btn_logout);
		Intent next = nextStarted(main, 1);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("log_out2in", false));
		assertTrue(main.isFinishing());
		assertFalse(SecretDao.isUserLoggedIn("13300000008"));
		assertNull(SecretDao.getLastUser2());

		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), nextStarted(loading, 2).getComponent().getClassName());
	}
}
