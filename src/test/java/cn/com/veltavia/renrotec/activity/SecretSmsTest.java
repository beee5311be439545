package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.os.ServiceManager;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import com.android.internal.telephony.ISms;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SecretSmsTest {

	/** A GSM SMS-DELIVER PDU from a national number, UCS-2 text. */
	static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		out.write(from.length());
		out.write(0x81);
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x08);
		byte[] scts = { 0x62, 0x21, 0x71, 0x40, 0x00, 0x00, 0x00 };
		out.write(scts, 0, scts.length);
		byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
		out.write(ud.length);
		out.write(ud, 0, ud.length);
		return out.toByteArray();
	}

	/** The phone delivers an SMS: the ordered SMS_RECEIVED broadcast; returns whether the inbox (lowest priority) got it. */
	static boolean receive(String from, String text) {
		Context context = RuntimeEnvironment.getApplication();
		final boolean[] inbox = { false };
		BroadcastReceiver phoneInbox = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				inbox[0] = true;
			}
		};
		IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		filter.setPriority(-1000);
		context.registerReceiver(phoneInbox, filter);
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		sms.putExtra("pdus", new Object[] { pdu(from, text) });
		sms.putExtra("format", "3gpp");
		context.sendOrderedBroadcast(sms, null);
		shadowOf(Looper.getMainLooper()).idle();
		context.unregisterReceiver(phoneInbox);
		return inbox[0];
	}

	/** The phone's SMS service, as far as SmsManager asks it (preferred subscription 1, no IMS). */
	static void smsService() {
		ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
				(proxy, method, args) -> method.getName().equals("asBinder") ? ServiceManager.getService("isms")
						: method.getReturnType() == int.class ? (Object) 1
						: method.getReturnType() == boolean.class ? (Object) false : null);
		ShadowServiceManager.addBinderService("isms", ISms.class, sms);
	}

	static Contact secretContact(String name, String number) {
		Contact contact = new Contact();
		contact.setName(name, false);
		contact.contactDatas.add(new ContactData(0, 2, number));
		SecretDao.insertContact2(contact);
		return contact;
	}

	@Test
	public void incomingSecretSmsSessionThreadAndReply() {
		secretContact("李四", "13800000001");
		assertFalse(receive("13800000001", "今晚见"));
		assertEquals(true, receive("13900000009", "广告"));
		Cursor c = SecretProvider.getDatabase().rawQuery("select content from sms", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertNotEquals("今晚见", c.getString(0));
		c.close();

		Activity sessions = PrivateStart.open(R.id.ll_item6, SMSessionListActivity.class);
		ListView list = (ListView) sessions.findViewById(R.id.smsession_listview);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("李四", ((TextView) row.findViewById(R.id.smsession_list_item_tv_name)).getText().toString());
		list.performItemClick(row, 0, 0);
		Activity thread = Robolectric.buildActivity(SMSListActivity.class, shadowOf(sessions).getNextStartedActivity()).setup().get();
		ListView messages = (ListView) thread.findViewById(R.id.sms_listview);
		row = messages.getAdapter().getView(0, null, messages);
		assertEquals("今晚见", ((TextView) row.findViewById(R.id.sms_item_left_tv_content)).getText().toString());

		smsService();
		((EditText) thread.findViewById(R.id.sms_list_et_content)).setText("好的");
		thread.findViewById(R.id.sms_list_btn_send).performClick();
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13800000001", sent.getDestinationAddress());
		assertEquals(2, messages.getAdapter().getCount());
	}
}
