package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import host.SystemProviders;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecretCallLogTest {

	@Before
	public void phone() {
		SystemProviders.register();
	}

	/** A call comes in and ends, the way the phone reports it: the call-log row, then PHONE_STATE RINGING and IDLE. */
	static void call(String number, long date) {
		Context context = RuntimeEnvironment.getApplication();
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.DATE, date);
		values.put(CallLog.Calls.DURATION, 30);
		values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
		context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE }) {
			shadowOf(tm).setCallState(state, number);
			Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			intent.putExtra(TelephonyManager.EXTRA_STATE, state == TelephonyManager.CALL_STATE_IDLE
					? TelephonyManager.EXTRA_STATE_IDLE : TelephonyManager.EXTRA_STATE_RINGING);
			intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
			context.sendBroadcast(intent);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static int rows(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void secretCallMovesToTheSecretLog() throws Exception {
		SecretSmsTest.secretContact("李四", "13800000001");
		SecretApplication.sessionKey = "signed-in";
		call("13800000001", 1700000000000L);
		call("13900000009", 1700000100000L);
		Thread.sleep(1500);
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(1, rows(context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)));
		assertEquals(1, rows(SecretProvider.getDatabase().rawQuery("select * from call_history", null)));

		ContactTabActivity tab = PrivateStart.open(R.id.ll_item5, ContactTabActivity.class);
		ListView contacts = (ListView) tab.findViewById(R.id.contact_listview);
		contacts.getOnItemLongClickListener().onItemLongClick(contacts, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.contact_btn_call_history).performClick();
		Activity history = Robolectric.buildActivity(CallHistoryActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		assertEquals(1, ((ListView) history.findViewById(R.id.contactHistoryListView)).getAdapter().getCount());

		tab.findViewById(R.id.contact_tab_btn_callog).performClick();
		ListView log = (ListView) tab.findViewById(R.id.contactHistoryListView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, log.getAdapter().getCount());
		assertEquals("李四", ((TextView) log.getChildAt(0).findViewById(R.id.callhistory_listitem_contact_name)).getText().toString());
		tab.findViewById(R.id.callog_tab_all).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		tab.findViewById(R.id.callog_tab_delete).performClick();
		assertEquals(0, log.getAdapter().getCount());
		assertEquals(0, rows(SecretProvider.getDatabase().rawQuery("select * from call_history", null)));
	}

	@Test
	public void withoutASessionCallsStayInThePhoneLog() throws Exception {
		SecretSmsTest.secretContact("李四", "13800000001");
		SecretApplication.sessionKey = null;
		call("13800000001", 1700000000000L);
		Thread.sleep(1500);
		assertEquals(1, rows(RuntimeEnvironment.getApplication().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)));
		assertEquals(0, rows(SecretProvider.getDatabase().rawQuery("select * from call_history", null)));
	}
}
