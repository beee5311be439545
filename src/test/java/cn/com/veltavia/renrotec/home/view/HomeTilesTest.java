package cn.com.veltavia.renrotec.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.veltavia.renrotec.R;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home grid after login: each tile starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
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
}
