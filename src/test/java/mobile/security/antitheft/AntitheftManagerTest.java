package mobile.security.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import mobile.security.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/** Anti-theft: an SMS command with the right password runs and is answered by SMS; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class AntitheftManagerTest {

	@Before
	public void setUp() throws Exception {
		SdkState.reset();
	}

	static class Tips implements IAntitheftTips {
		public String tipsLocateFaild() { return "定位失败"; }
		public String tipsLocateSuccess() { return "定位成功"; }
		public String tipsLocating() { return "正在定位"; }
		public String tipsGetPasswordSuccess() { return "密码已发送"; }
		public String tipsGetPasswordFailed() { return "号码不符"; }
		public String tipsPasswordError() { return "密码错误"; }
		public String tipsLockPhoneSuccess() { return "手机已锁定"; }
		public String tipsDeletingData() { return "正在删除"; }
		public String tipsDeleteDataSuccess() { return "删除成功"; }
		public Intent getLockPhoneIntent() { return new Intent("lock.screen").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); }
	}

	@Test
	public void lockCommandNeedsThePassword() {
		Context context = RuntimeEnvironment.getApplication();
		AntitheftManager manager = AntitheftManager.getInstanse(context);
		Tips tips = new Tips();
		assertFalse(manager.smsCommand(tips, "13700000000", "#LOCK#1234"));
		manager.setHelperNumber("13700000000");
		manager.setPassword("1234");
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

		assertTrue(manager.smsCommand(tips, "13600000000", "#lock#1234"));
		assertEquals("13600000000", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("手机已锁定", sms.getLastSentTextMessageParams().getText());
		assertEquals("lock.screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		assertTrue(manager.smsCommand(tips, "13600000000", "#LOCK#9999"));
		assertEquals("密码错误", sms.getLastSentTextMessageParams().getText());
		assertFalse(manager.smsCommand(tips, "13600000000", "你好"));
	}
}
