package cn.com.veltavia.renrotec.activity;

import phone.IncomingSms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ServiceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import com.android.internal.telephony.ISms;

import host.SystemProviders;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecretSmsTest {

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
		SecretDao.insertContact(contact);
		return contact;
	}

	@Test
	public void incomingSecretSmsSessionThreadAndReply() {
		secretContact("李四", "13800000001");
		assertFalse(IncomingSms.delivered("13800000001", "今晚见"));
		assertTrue(IncomingSms.delivered("13900000009", "广告"));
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
		IncomingSms.receiveSms("13800000001", "到了");
		assertEquals(2, messages.getAdapter().getCount());

		smsService();
		thread.findViewById(R.id.sms_list_btn_send).performClick();
		assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
		((EditText) thread.findViewById(R.id.sms_list_et_content)).setText("好的");
		thread.findViewById(R.id.sms_list_btn_send).performClick();
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13800000001", sent.getDestinationAddress());
		assertEquals(3, messages.getAdapter().getCount());
	}

	/** An SMS in the phone's inbox, as the SMS app stores it. */
	public static void phoneSms(String from, String body, long date) {
		ContentValues values = new ContentValues();
		values.put("address", from);
		values.put("body", body);
		values.put("date", date);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
	}

	@Test
	public void importChosenThreadsFromThePhone() throws Exception {
		SystemProviders.register();
		secretContact("李四", "13800000001");
		phoneSms("13800000001", "在吗", 1700000000000L);
		phoneSms("13800000001", "回电", 1700000100000L);
		phoneSms("10086", "话费", 1700000200000L);

		SMSessionListActivity sessions = PrivateStart.open(R.id.ll_item6, SMSessionListActivity.class);
		sessions.findViewById(R.id.comm_title_btn_right).performClick();
		Activity threads = Robolectric.buildActivity(SMSImportFloderActivity.class, shadowOf(sessions).getNextStartedActivity()).setup().get();
		ListView threadList = (ListView) threads.findViewById(R.id.listview);
		MainActivityTest.until(() -> threadList.getAdapter() != null);
		assertEquals(2, threadList.getAdapter().getCount());
		threadList.performItemClick(null, 1, 1);
		Intent chosen = shadowOf(threads).getNextStartedActivity();
		assertEquals("13800000001", chosen.getStringExtra("name"));

		Activity messages = Robolectric.buildActivity(SMSImportListActivity.class, chosen).setup().get();
		messages.findViewById(R.id.bt_import).performClick();
		MainActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("请选择需要导入的短信", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		messages.findViewById(R.id.select_all).performClick();
		messages.findViewById(R.id.bt_import).performClick();
		MainActivityTest.until(messages::isFinishing);
		assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
		Cursor left = messages.getContentResolver().query(Uri.parse("content://sms"), null, null, null, null);
		assertEquals(1, left.getCount());
		left.close();

		sessions.onResume();
		ListView list = (ListView) sessions.findViewById(R.id.smsession_listview);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Activity thread = Robolectric.buildActivity(SMSListActivity.class, shadowOf(sessions).getNextStartedActivity()).setup().get();
		assertEquals(2, ((ListView) thread.findViewById(R.id.sms_listview)).getAdapter().getCount());
	}

	@Test
	public void inboxSmsFromPrivateContactMovesIntoTheApp() {
		SystemProviders.register();
		secretContact("李四", "13800000001");
		MainActivity main = MainActivityTest.open();
		phoneSms("13800000001", "今晚见", 1700000000000L);
		shadowOf(Looper.getMainLooper()).idle();
		SMSession session = SecretDao.getSecretSmsSessions().get(0);
		assertEquals("李四", session.getContactName(false));
		assertEquals("今晚见", session.getLastContent(false));
		Cursor left = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
		assertEquals(0, left.getCount());
		left.close();
		assertEquals(1, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}
}
