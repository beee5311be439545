package cn.zalvafen.renrotec.service;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbTest;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.ui.SecurityStartTest;
import cn.zalvafen.renrotec.ui.UpdateActivity;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;

import host.CloudServer;
import host.FreshProcess;
import host.SystemProviders;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import renrotec.BlacklistManager;
import renrotec.CallHistoryManager;
import renrotec.PhoneEntry;
import renrotec.VirusDatabase;

/** The background guard: the alarms GuardService sets fire their receivers, and the services do the work. */
@RunWith(RobolectricTestRunner.class)
public class GuardAlarmsTest {
	static final String SAMPLE = "0123456789abcdef0123456789abcdef";
	Application app;

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		SecurityStartTest.forgetSingletons(SecurityStartTest.SINGLETONS);
		CloudServer.start();
		CloudServer.virusDbVersion = "20261201";
		CloudServer.virusMd5s.clear();
		CloudServer.virusMd5s.addAll(Arrays.asList(SAMPLE, "fedcba9876543210fedcba9876543210"));
		CloudServer.appVersion = "6.0.8";
		CloudServer.appFile = new byte[3000];
		app = RuntimeEnvironment.getApplication();
	}

	/** Fires the alarm and starts the service its receiver asked for, as the system would. */
	Intent fire(PendingIntent alarm) throws Exception {
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void alarmsUpdateTheVirusDataOfferTheNewReleaseAndRemindWeekly() throws Exception {
		Robolectric.buildService(GuardService.class, new Intent(app, GuardService.class)).create().startCommand(0, 1);
		while (shadowOf(app).getNextStartedService() != null) {
		}
		Map<String, PendingIntent> alarms = new HashMap<String, PendingIntent>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			alarms.put(intent.getAction() + intent.getIntExtra("week", 0), alarm.operation);
		}

		Intent service = fire(alarms.get("cn.zalvafen.renrotec.ACTION_UPDATE_VIRUS_DATABASE0"));
		assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		waitFor(() -> "20261201".equals(ConfigManager.createVirusConfiguration(app).getDbVersion()));
		assertEquals(3, VirusDatabase.getInstance(app).queryVirusStatus(SAMPLE));

		service = fire(alarms.get("cn.zalvafen.renrotec.ACTION_UPDATE_SAFT_DATABASE0"));
		assertEquals("com.ydsjws.renrotec.ACTION_SAFT", service.getAction());
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		waitFor(() -> shadowOf(nm).getNotification(1211) != null);
		Notification offer = shadowOf(nm).getNotification(1211);
		assertNotNull(offer);
		Intent open = shadowOf(offer.contentIntent).getSavedIntent();
		assertEquals(UpdateActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(CloudServer.base + "/download?f=app.apk", ((PhoneEntry) open.getSerializableExtra("UPSAFT")).address);
		// the notice opens the update offer, whose download button hands the release to DownService
		Robolectric.buildActivity(UpdateActivity.class, open).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本 V6.0.8", ((TextView) dialog.findViewById(R.id.dialog_factory_version)).getText().toString());
		dialog.findViewById(R.id.btn_left).performClick();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownService.class.getName(), download.getComponent().getClassName());
		assertEquals(CloudServer.base + "/download?f=app.apk", ((PhoneEntry) download.getSerializableExtra("UPSAFT")).address);

		String before = app.getSharedPreferences("censor", Context.MODE_PRIVATE).getString("lastUpdate", "");
		service = fire(alarms.get("cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY100"));
		assertEquals(AlarmOfSecurityService.class.getName(), service.getComponent().getClassName());
		assertEquals(100, service.getIntExtra("week", 0));
		Robolectric.buildService(AlarmOfSecurityService.class, service).create().startCommand(0, 1);
		assertNotEquals(before, app.getSharedPreferences("censor", Context.MODE_PRIVATE).getString("lastUpdate", ""));
	}

	/** The security home starts the guard each time it opens: started twice, it still ends and logs a blacklisted call once. */
	@Test
	@Config(shadows = NoDisturbTest.EndCallTelecom.class)
	public void guardStartedAgainHandlesEachCallOnce() throws Exception {
		SystemProviders.register();
		Robolectric.buildService(SecurityService.class).create();
		Robolectric.buildService(GuardService.class, new Intent(app, GuardService.class)).create().startCommand(0, 1).startCommand(0, 2);
		TaggedRecord black = new TaggedRecord();
		black.phoneNumber = "13912345678";
		black.blockedType = 2;
		BlacklistManager.getInstance(app).addBlacklistEntry(black);
		NoDisturbTest.EndCallTelecom.ended = 0;
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678");
		HarassSmsTest.idle(100);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "13912345678");
		HarassSmsTest.idle(100);
		assertEquals(1, NoDisturbTest.EndCallTelecom.ended);
		assertEquals(1, CallHistoryManager.getInstance(app).getAllHistory().size());
	}
}
