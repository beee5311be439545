package cn.com.veltavia.renrotec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import cn.com.veltavia.renrotec.activity.SecretContactsTest;
import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.SMS;

import host.SystemProviders;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SecretDao's readers of the phone's own contacts, call log and SMS inbox. */
@RunWith(RobolectricTestRunner.class)
public class SecretDaoSystemDataTest {

	@Before
	public void providers() {
		SystemProviders.register();
	}

	@Test
	public void readsThePhonesContactsCallsAndInbox() {
		Context context = RuntimeEnvironment.getApplication();
		ContentResolver resolver = context.getContentResolver();
		SecretContactsTest.phoneContact("张三", "13800000001");
		ContentValues values = new ContentValues();
		for (String number : new String[] { "11833801234", "13900000002" }) {
			values.clear();
			values.put(CallLog.Calls.NUMBER, number);
			values.put(CallLog.Calls.DATE, 1000L);
			values.put(CallLog.Calls.DURATION, 12);
			values.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
			resolver.insert(CallLog.Calls.CONTENT_URI, values);
		}
		values.clear();
		values.put("address", "10086");
		values.put("body", "余额不足");
		resolver.insert(Uri.parse("content://sms/inbox"), values);

		ArrayList<Contact> contacts = SecretDao.getSystemContacts(context);
		assertEquals(1, contacts.size());
		assertEquals("张三", contacts.get(0).getName(false));
		assertEquals("13800000001", contacts.get(0).contactDatas.get(0).data);
		assertEquals("张三", SecretDao.getContactByName(context, "张三").getName(false));

		ArrayList<CallHistoryData> calls = SecretDao.getSystemCallHistory(context);
		assertEquals(1, calls.size());
		assertEquals("11833801234", calls.get(0).getCalledNumber());
		assertEquals(CallLog.Calls.MISSED_TYPE, calls.get(0).getCallType());

		SMS sms = SecretDao.getLatestInboxSms(context);
		assertEquals("10086", sms.getNumber(false));
		assertEquals("余额不足", sms.getContent(false));

		assertTrue(SecretDao.deleteSystemContacts(context, new ArrayList<Long>(Collections.singletonList(contacts.get(0).id))));
		assertEquals(0, SecretDao.getSystemContacts(context).size());
	}
}
