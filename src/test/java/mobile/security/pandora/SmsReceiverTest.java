package mobile.security.pandora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.IntentFilter;

import host.SystemProviders;

import java.util.ArrayList;
import java.util.List;

import mobile.security.SdkState;
import mobile.security.pandora.api.SmsLisntener;
import mobile.security.pandora.constant.EnumData;

import phone.IncomingSms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS filter: an incoming SMS broadcast from a blacklisted number is held, logged and reported. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

	@Before
	public void setUp() throws Exception {
		SystemProviders.register();
		SdkState.reset();
	}

	@Test
	public void blacklistedSenderIsHeld() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<String> aborted = new ArrayList<String>();
		SmsReceiver receiver = new SmsReceiver(new SmsLisntener() {
			public void setHaveBadUrlListener(String body, String address) {
			}

			public void setAbortSmsListener(String address, int count, int noRead) {
				aborted.add(address + " " + count + "/" + noRead);
			}
		});
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(1000);
		context.registerReceiver(receiver, filter);
		assertTrue(new ContactManager(context).addContact("推销", "13912345678", EnumData.FLAG_BLACKLIST, EnumData.BLOCKITEM_SMSANDCALL));

		assertFalse(IncomingSms.delivered("13912345678", "特价优惠"));
		assertTrue(IncomingSms.delivered("13800000001", "明天见"));
		assertEquals("[13912345678 1/1]", aborted.toString());
		assertEquals("特价优惠", new SmsBlockLogManager(context).getSmsBlockList().get(0).getBody());
	}
}
