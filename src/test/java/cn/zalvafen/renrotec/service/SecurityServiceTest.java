package cn.zalvafen.renrotec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;

import cn.zalvafen.renrotec.NotificationServiceHelper;

import host.SystemProviders;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** SecurityService's notification commands, sent by the guard and by the call listener after a blocked call. */
@RunWith(RobolectricTestRunner.class)
public class SecurityServiceTest {
	Application app;

	@Before
	public void setUp() {
		SystemProviders.register();
		app = RuntimeEnvironment.getApplication();
	}

	void call(String number, int type) {
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.TYPE, type);
		values.put(CallLog.Calls.DATE, System.currentTimeMillis());
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	int calls(String number) {
		try (Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.NUMBER + "=?",
				new String[] { number }, null)) {
			return c.getCount();
		}
	}

	@Test
	public void commandsAfterABlockedCallRemoveItsLogEntryAndExitStopsTheService() {
		call("13800000000", CallLog.Calls.OUTGOING_TYPE);
		call("13800000000", CallLog.Calls.INCOMING_TYPE);
		call("13900000000", CallLog.Calls.INCOMING_TYPE);
		// the call listener keeps the number of the call it blocked
		PhoneCallListener2.currentNumber = "13800000000";
		NotificationServiceHelper.updateNotification(app, "show_notification", 0L, "1", "2");
		Intent show = shadowOf(app).getNextStartedService();
		assertEquals("show_notification", show.getStringExtra("cmd_key"));
		ServiceController<SecurityService> service = Robolectric.buildService(SecurityService.class, show).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// the incoming entry went; the outgoing call and other numbers stay
		assertEquals(1, calls("13800000000"));
		assertEquals(1, calls("13900000000"));

		service.withIntent(new Intent(app, SecurityService.class).setAction("action_notification_control")
				.putExtra("cmd_key", "remove_notification")).startCommand(0, 2);
		assertTrue(!shadowOf(service.get()).isStoppedBySelf());
		NotificationServiceHelper.exitNotification(app);
		Intent exit = shadowOf(app).getNextStartedService();
		assertEquals("exit_notification", exit.getStringExtra("cmd_key"));
		assertEquals("cn.zalvafen.renrotec.ACTION_EXIT", shadowOf(app).getNextStartedService().getAction());
		service.withIntent(exit).startCommand(0, 3);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
