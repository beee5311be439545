package cn.zalvafen.renrotec.ui.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;

import host.AccountServer;
import host.SystemProviders;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renrotec.DeviceInfo;

/** Anti-theft from the home screen's 手机防盗 tile: setup guide, login and settings, the control screen. */
@RunWith(RobolectricTestRunner.class)
public class AntitheftTest {

	Application app;

	/** The app keeps these per process; each test is a fresh phone, so they start over. */
	public static void freshPhone(String imsi) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DeviceInfo.instance = null;
		AntitheftManager.getInstanse(app).recycle();
		java.lang.reflect.Field f = SecurityApplication.class.getDeclaredField("antitheftManager");
		f.setAccessible(true);
		f.set(null, AntitheftManager.getInstanse(app));
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId(imsi);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		AccountServer.start();
		SystemProviders.register();
		freshPhone("460001234567890");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Home → 手机防盗 tile: the login screen, which goes on to the menu while anti-theft is off. */
	static AntitheftLoginActivity openFromHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.VERSION_KEY, MainActivity.NOCHECK_VERSION)).setup().get();
		idle();
		main.findViewById(R.id.ll_item3).performClick();
		return next(main, AntitheftLoginActivity.class);
	}

	@Test
	public void setupGuideStoresTheSettingsAndTellsTheSafeNumber() throws Exception {
		AntitheftLoginActivity login = openFromHome();
		AntitheftMain menu = next(login, AntitheftMain.class);
		menu.findViewById(R.id.antithe_open_btn).performClick();
		AntitheftGuide1 guide1 = next(menu, AntitheftGuide1.class);
		((EditText) guide1.findViewById(R.id.pf_new_psw)).setText("123");
		((EditText) guide1.findViewById(R.id.pf_corfirm_psw)).setText("123");
		guide1.findViewById(R.id.btn_confirm).performClick();
		assertEquals("密码长度至少4位", ShadowToast.getTextOfLatestToast());
		((EditText) guide1.findViewById(R.id.pf_new_psw)).setText("8642");
		((EditText) guide1.findViewById(R.id.pf_corfirm_psw)).setText("8642");
		guide1.findViewById(R.id.btn_confirm).performClick();

		AntitheftGuide2 guide2 = next(guide1, AntitheftGuide2.class);
		((EditText) guide2.findViewById(R.id.pf_mobile)).setText("13800000002");
		guide2.findViewById(R.id.btn_confirm).performClick();
		AntitheftGuide3 guide3 = next(guide2, AntitheftGuide3.class);
		((EditText) guide3.findViewById(R.id.pf_name)).setText("张三");
		guide3.findViewById(R.id.btn_confirm).performClick();
		AntitheftGuide4 guide4 = next(guide3, AntitheftGuide4.class);
		guide4.findViewById(R.id.btn_confirm).performClick();
		guide4.dialog.findViewById(R.id.btn_left).performClick();
		next(guide4, AntitheftMain.class);

		AntitheftConfig config = ConfigManager.createAntitheftConfiguration(app);
		assertTrue(config.isAntitheftEnabled());
		assertTrue(config.isSimAntitheftEnabled());
		assertEquals("8642", config.getPassword());
		assertEquals("13800000002", config.getSafeNumber());
		assertEquals("460001234567890", config.getImsi());
		org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sms =
				shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13800000002", sms.getDestinationAddress());
		assertTrue(sms.getParts().get(0).startsWith("张三您好，我已开启手机防盗"));
	}
}
