package cn.com.veltavia.renrotec.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.SubscribeGoldSilverCopperBusinessActivity;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.MainActivityTest;
import cn.com.veltavia.renrotec.activity.SetGestureLockActivity;
import cn.zalvafen.renrotec.qrcode.ui.CaptureActivity;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.harass.HarassActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

import host.AccountServer;
import host.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The home grid after login: each tile starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		CloudServer.start();
	}

	@Test
	public void eachTileStartsItsScreen() {
		MainActivity main = MainActivityTest.open();
		Class<?>[] screens = { ScanMainActivity.class, TrafficActivityForAll.class, RubbishGuideActivity.class,
				AntitheftLoginActivity.class, SoftManagersActivity.class, SetGestureLockActivity.class,
				SetGestureLockActivity.class, SetGestureLockActivity.class, SetGestureLockActivity.class,
				SetGestureLockActivity.class, HarassActivity.class };
		int[] tiles = { R.id.ll_item0, R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4, R.id.ll_item5,
				R.id.ll_item6, R.id.ll_item7, R.id.ll_item8, R.id.ll_item9, R.id.ll_item10 };
		for (int i = 0; i < tiles.length; i++) {
			Intent intent = MainActivityTest.tap(main, tiles[i]);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (screens[i] == SetGestureLockActivity.class)
				assertEquals(tiles[i], intent.getIntExtra("resId", 0));
		}
		Intent dial = MainActivityTest.tap(main, R.id.ll_item11);
		assertEquals("android.intent.action.DIAL", dial.getAction());
		assertEquals("tel:400 555 0100", dial.getDataString());
		assertEquals(CaptureActivity.class.getName(), MainActivityTest.tap(main, R.id.activity_security_scan).getComponent().getClassName());
	}

	/** A user with no phone number: the home screen binds the phone at the cloud; 空防 then offers the trial, and once bound the unpaid VIP answer sends to subscribing. */
	@Test
	public void homeScreenBindsThePhoneAndQueriesTheVipStatus() {
		SecretApplication.currentUserId = "13800000007";
		SecretApplication.phoneNumber = "";
		SecretApplication.bindPhone = null;
		SecretApplication.userStatus = 0;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.VERSION_KEY, MainActivity.NOCHECK_VERSION)).setup().get();
		MainActivityTest.until(() -> SecretApplication.deviceId.equals(SecretApplication.bindPhone));
		assertEquals(SecretApplication.deviceId, CloudServer.boundPhones.values().iterator().next());
		main.findViewById(R.id.special_fun_kzaf).performClick();
		Dialog trial = ShadowDialog.getLatestDialog();
		assertTrue(trial.isShowing() && trial.findViewById(R.id.dialog_btn_ok) != null);
		trial.dismiss();
		SecretApplication.userStatus = SecretApplication.statusBound;
		SecretApplication.phoneNumber = SecretApplication.bindPhone;
		main.findViewById(R.id.special_fun_kzaf).performClick();
		MainActivityTest.until(() -> CloudServer.received.containsKey(150) && shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(SubscribeGoldSilverCopperBusinessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
