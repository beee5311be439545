package mobile.security.pandora.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import host.SystemProviders;

import mobile.security.SdkState;
import mobile.security.database.KeyWordsDal;
import mobile.security.pandora.ContactManager;
import mobile.security.pandora.SmsBlockLogManager;
import mobile.security.pandora.constant.EnumData;
import mobile.security.pandora.constant.InterceptMode;
import mobile.security.pandora.constant.SettingSharedConstant;
import mobile.security.pandora.entity.SmsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS filter's modes: smart mode holds strangers' spam by keyword, blacklist mode only the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class SmsFliterTest {

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		SdkState.reset();
	}

	static boolean held(Context context, String from, String body) {
		SmsEntity sms = new SmsEntity();
		sms.address = from;
		sms.setBody(body);
		sms.date = System.currentTimeMillis();
		return SmsFliter.holdMSG(context, sms);
	}

	@Test
	public void modesDecideWhatIsHeld() {
		Context context = RuntimeEnvironment.getApplication();
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues())));
		values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		values.put(Phone.NUMBER, "13800000002");
		resolver.insert(ContactsContract.Data.CONTENT_URI, values);
		KeyWordsDal.getInstance(context).insertKeyWords("发票");
		new ContactManager(context).addContact("", "13912345678", EnumData.FLAG_BLACKLIST, EnumData.BLOCKITEM_SMS);

		// smart mode (the default)
		assertTrue(held(context, "13700000001", "代开发票，请联系"));
		assertFalse(held(context, "13700000001", "晚上一起吃饭"));
		assertFalse(held(context, "13800000002", "代开发票，请联系"));

		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(SettingSharedConstant.BLOCK_TYPE, String.valueOf(InterceptMode.TYPE_BLACK)).commit();
		assertTrue(held(context, "13912345678", "你好"));
		assertFalse(held(context, "13700000001", "代开发票，请联系"));
	}

	@Test
	public void aBlockedSmsRecordIsDeletedByItsId() {
		SmsBlockLogManager log = new SmsBlockLogManager(RuntimeEnvironment.getApplication());
		log.insertSMSBlockLog("13912345678", 1L, "代开发票", "13912345678", EnumData.FLAG_BLACKLIST);
		log.insertSMSBlockLog("13700000001", 2L, "中奖通知", "13700000001", EnumData.FLAG_BLACKLIST);
		assertTrue(log.deleteSMSBlockLog(log.getSmsBlockList().get(0).id));
		assertEquals("13700000001", log.getSmsBlockList().get(0).phonenum);
		assertEquals(1, log.getCount());
	}
}
