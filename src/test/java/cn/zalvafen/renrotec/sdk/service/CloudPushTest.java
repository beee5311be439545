package cn.zalvafen.renrotec.sdk.service;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.sdk.ui.skyprotect.CloudReportFrament;
import cn.zalvafen.renrotec.sdk.ui.skyprotect.VirusRemainAvtivity;
import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.ui.SecurityStartTest;

import host.PushServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cloud push, started by the security module's guard: each message type the listener handles gives its notification, and the notification its screen. */
@RunWith(RobolectricTestRunner.class)
public class CloudPushTest {
	NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		PushServer.start();
		PushServer.waiting.clear();
		notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// the security home starts its guard, and the guard starts the push client
		SecurityStartTest.forgetSingletons(SecurityStartTest.SINGLETONS);
		Robolectric.buildService(GuardService.class, new Intent(RuntimeEnvironment.getApplication(), GuardService.class)).create().startCommand(0, 1);
		Robolectric.buildService(NofificationPullService.class, SecurityStartTest.nextStartedService(NofificationPullService.class)).create().startCommand(0, 1);
		waitFor(() -> !PushServer.waiting.isEmpty());
	}

	/** the pager's page, under the tag the support library's FragmentPagerAdapter gives it */
	static View page(CloudReportFrament report, int index) {
		return report.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.priva_encrypt_pager + ":" + index).getView();
	}

	Intent pushed(int type, String content) throws Exception {
		PushServer.push("{\"type\":\"" + type + "\",\"date\":\"2026-12-01\",\"imsi\":\"460001234567890\",\"Category\":\"木马\","
				+ "\"content\":" + content + "}");
		waitFor(() -> shadowOf(notifications).getNotification(type) != null);
		Notification shown = shadowOf(notifications).getNotification(type);
		return shadowOf(shown.contentIntent).getSavedIntent();
	}

	@Test
	public void vipOfferAndMonthReportArriveAsNotificationsAndOpenTheirScreens() throws Exception {
		Intent offer = pushed(1, "{\"detail\":\"盗取话费\",\"virusname\":\"a.privacy.fakeplayer\"}");
		assertEquals(VirusRemainAvtivity.class.getName(), offer.getComponent().getClassName());
		VirusRemainAvtivity remain = Robolectric.buildActivity(VirusRemainAvtivity.class, offer).setup().get();
		assertEquals("立即开通会员", ((Button) remain.findViewById(R.id.remian_btn_orderVIP)).getText().toString());
		assertEquals(View.GONE, remain.findViewById(R.id.my_virus_skypro_ll04).getVisibility());
		remain.findViewById(R.id.remian_btn_orderVIP).performClick();
		Intent order = shadowOf(remain).getNextStartedActivity();
		assertEquals("smsto:1060000000", order.getDataString());
		assertEquals("KTVIP", order.getStringExtra("sms_body"));

		Intent month = pushed(5, "{\"count\":\"2\",\"securityEventArr\":\"本月发现您感染：木马A，木马B\","
				+ "\"securityNews\":\"本月新增恶意扣费病毒\",\"yearMonth\":\"2026-11\"}");
		assertEquals(5, month.getIntExtra("type", 0));
		CloudReportFrament report = Robolectric.buildActivity(CloudReportFrament.class, month).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) report.findViewById(R.id.priva_encrypt_pager)).getCurrentItem());
		View page = page(report, 1);
		assertEquals("2", ((TextView) page.findViewById(R.id.tv_cloud_count)).getText().toString());
		assertEquals("木马B", ((TextView) page.findViewById(R.id.tv2)).getText().toString());
		assertEquals("本月新增恶意扣费病毒", ((TextView) page.findViewById(R.id.tv_detail)).getText().toString());
	}

	@Test
	public void virusReportAndWeekReportsCarryTheirData() throws Exception {
		Intent virus = pushed(2, "{\"detail\":\"盗取话费\",\"virusname\":\"a.privacy.fakeplayer\"}");
		assertFalse(virus.getBooleanExtra("ISBOOLTENT_INTENT", true));
		VirusRemainAvtivity remain = Robolectric.buildActivity(VirusRemainAvtivity.class, virus).setup().get();
		assertEquals("a.privacy.fakeplayer", ((TextView) remain.findViewById(R.id.skyproject_virusname)).getText().toString());
		assertEquals(View.VISIBLE, remain.findViewById(R.id.my_virus_skypro_ll04).getVisibility());

		Intent week = pushed(3, "{\"count\":\"3\",\"virusname\":\"木马A\"}");
		CloudReportFrament report = Robolectric.buildActivity(CloudReportFrament.class, week).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewPager) report.findViewById(R.id.priva_encrypt_pager)).getCurrentItem());
		View page = page(report, 0);
		assertEquals("3", ((TextView) page.findViewById(R.id.tv_cloud_count)).getText().toString());
		assertEquals("2026-12-01", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());

		Intent quiet = pushed(4, "{\"content\":\"本周安全\"}");
		assertEquals(4, quiet.getIntExtra("type", 0));
		assertTrue(shadowOf(notifications).getNotification(4) != null);
	}
}
