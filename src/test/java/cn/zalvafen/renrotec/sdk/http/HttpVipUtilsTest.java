package cn.zalvafen.renrotec.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zalvafen.renrotec.sdk.entiy.VipEntiy;

import host.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP status the cloud answers (never paid) and the phone binding. */
@RunWith(RobolectricTestRunner.class)
public class HttpVipUtilsTest {

	@Test
	public void vipStatusIsUnpaidAndThePhoneIsBound() throws Exception {
		CloudServer.start();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
		HttpVipUtils vip = new HttpVipUtils(app);
		VipEntiy status = vip.cludeProtect(app, "13800138000");
		assertEquals(0, status.getType());
		assertTrue(status.getEndDate() <= System.currentTimeMillis());

		assertTrue(vip.setPhone(app, "13800138000", "6.0.7"));
		assertEquals("13800138000", CloudServer.boundPhones.get("460001234567890"));
	}
}
