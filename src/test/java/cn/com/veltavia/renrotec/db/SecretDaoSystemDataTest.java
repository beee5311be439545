package cn.com.veltavia.renrotec.db;

import static org.junit.Assert.assertEquals;

import cn.com.veltavia.renrotec.activity.SecretSmsTest;
import cn.com.veltavia.renrotec.bean.SMS;

import host.SystemProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SecretDao's reader of the phone's SMS inbox, which SmsObserver (registered by MainActivity) calls; the
 * contacts and call-log readers are covered by SecretContactsTest and VirtualNumberTest. */
@RunWith(RobolectricTestRunner.class)
public class SecretDaoSystemDataTest {

	@Test
	public void readsTheLatestInboxSms() {
		SystemProviders.register();
		SecretSmsTest.phoneSms("10086", "余额不足", 1000L);
		SMS sms = SecretDao.getLatestInboxSms(RuntimeEnvironment.getApplication());
		assertEquals("10086", sms.getNumber(false));
		assertEquals("余额不足", sms.getContent(false));
	}
}
