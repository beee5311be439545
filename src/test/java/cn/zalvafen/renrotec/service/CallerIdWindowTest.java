package cn.zalvafen.renrotec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;

import host.FreshProcess;
import host.CloudServer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import renrotec.RecordStore;

@RunWith(RobolectricTestRunner.class)
public class CallerIdWindowTest {
	Application app;

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		HarassSmsTest.guardRunning();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Job 8: a stranger's call shows the caller-ID window with the call count, the local mark and the cloud's; it goes at hang-up. */
	@Test
	public void callerIdWindowShowsTheNumbersRecordAndGoesAtHangUp() throws Exception {
		for (int i = 0; i < 2; i++) {
			ContentValues call = new ContentValues();
			call.put(CallLog.Calls.NUMBER, "13600009999");
			call.put(CallLog.Calls.DATE, System.currentTimeMillis() - 3600000L * (i + 1));
			call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
			app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		}
		PandoraCounter mark = new PandoraCounter();
		mark.number = "13600009999";
		mark.remarkType = 3;
		RecordStore.getInstance(app).insert(mark);
		CloudServer.marks.put("13600009999", new CopyOnWriteArrayList<>(List.of(13, 13)));

		ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		shadowOf(app).clearStartedServices();
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "13600009999");
		HarassSmsTest.idle(100);
		Intent show = shadowOf(app).getNextStartedService();
		assertEquals(AttributionFloatingWindowService.class.getName(), show.getComponent().getClassName());
		AttributionFloatingWindowService window = Robolectric.buildService(AttributionFloatingWindowService.class, show)
				.create().startCommand(0, 1).get();
		assertTrue(AttributionFloatingWindowService.isShowing);
		View view = AttributionFloatingWindowService.floatingView;
		assertEquals("13600009999", text(view, R.id.tv_attribution_floating_window_number));
		assertTrue(text(view, R.id.tv_attribution_floating_window_count_times).contains("2"));
		assertTrue(text(view, R.id.tv_attribution_floating_window_local_remark_type).contains("诈骗电话"));
		HarassSmsTest.waitFor(() -> text(view, R.id.tv_attribution_floating_window_remote_remark_type).contains("广告推销"));

		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "13600009999");
		HarassSmsTest.idle(100);
		Intent hide = shadowOf(app).getNextStartedService();
		assertEquals(101, hide.getIntExtra("operation", 0));
		window.onStartCommand(hide, 0, 2);
		assertFalse(AttributionFloatingWindowService.isShowing);
	}

	/** Job 8, outgoing: dialling a number shows its window, which closes itself 15 s later. */
	@Test
	public void outgoingCallShowsTheWindowForFifteenSeconds() throws Exception {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(app).clearStartedServices();
		app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), null, null, null, 0, "136 0000 8888", null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent show = shadowOf(app).getNextStartedService();
		assertEquals("13600008888", show.getStringExtra("number"));
		Robolectric.buildService(AttributionFloatingWindowService.class, show).create().startCommand(0, 1);
		assertTrue(AttributionFloatingWindowService.isShowing);
		assertEquals("13600008888", text(AttributionFloatingWindowService.floatingView, R.id.tv_attribution_floating_window_number));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertFalse(AttributionFloatingWindowService.isShowing);
	}
}
