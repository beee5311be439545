package cn.zalvafen.renrotec.ui;

import static cn.com.veltavia.renrotec.activity.SecretContactsTest.phoneContact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.ServiceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.LaunchTest;

import com.android.internal.telephony.ISms;

import host.SystemProviders;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import renrotec.ContactManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Share by SMS: numbers picked from the contacts or typed, checked, and the text sent to each. */
@RunWith(RobolectricTestRunner.class)
public class SharedActivityTest {
	ShadowSmsManager sms;

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		// the contacts singleton keeps the context of the first test that made it: start it afresh
		Field contacts = ContactManager2.class.getDeclaredField("instance");
		contacts.setAccessible(true);
		contacts.set(null, null);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId("460001234567890");
		// the phone's SMS service, as far as SmsManager asks it (subscription 1)
		ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
				(proxy, method, args) -> method.getName().equals("asBinder") ? ServiceManager.getService("isms")
						: method.getReturnType() == int.class ? (Object) 1
						: method.getReturnType() == boolean.class ? (Object) false : null);
		ShadowServiceManager.addBinderService("isms", ISms.class, service);
		sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams();
	}

	/** Opened from its entry in the phone's launcher. */
	static SharedActivity share(String numbers, String text) {
		SharedActivity shared = LaunchTest.launcher("分享给好友", SharedActivity.class).get();
		((EditText) shared.findViewById(R.id.et_shared_num)).setText(numbers);
		((EditText) shared.findViewById(R.id.et_shared_content)).setText(text);
		return shared;
	}

	@Test
	public void pickedContactGetsTheSharedText() {
		phoneContact("张三", "15876543210");
		SharedActivity shared = share("", "一起来用手机安全");
		shared.findViewById(R.id.btn_select_contact).performClick();
		Intent pick = shadowOf(shared).getNextStartedActivityForResult().intent;
		SharedPickContactsActivity picker = Robolectric.buildActivity(SharedPickContactsActivity.class, pick).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.contact_list);
		list.getAdapter().getView(0, null, list).performClick();
		picker.findViewById(R.id.btn_pick_contacts).performClick();
		shadowOf(shared).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("15876543210", ((EditText) shared.findViewById(R.id.et_shared_num)).getText().toString());

		shared.findViewById(R.id.btn_share_submit).performClick();
		assertEquals("15876543210", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("一起来用手机安全", sms.getLastSentTextMessageParams().getText());
		assertEquals(shared.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
		assertTrue(shared.isFinishing());
	}

	@Test
	public void typedNumbersAreCleanedAndBadOnesStopTheSending() {
		SharedActivity shared = share("", "你好");
		shared.findViewById(R.id.btn_share_submit).performClick();
		assertEquals(shared.getString(R.string.enter_share_numbers), ShadowToast.getTextOfLatestToast());
		assertNull(sms.getLastSentTextMessageParams());

		shared = share("+86 138-1234-5678,17012345678", "你好");
		shared.findViewById(R.id.btn_share_submit).performClick();
		assertEquals("13812345678", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(shared.getString(R.string.enter_available_number), ShadowToast.getTextOfLatestToast());
		assertFalse(shared.isFinishing());

		shadowOf((TelephonyManager) shared.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(null);
		shared.findViewById(R.id.btn_share_submit).performClick();
		assertEquals(shared.getString(R.string.no_sim_card), ShadowToast.getTextOfLatestToast());
	}
}
