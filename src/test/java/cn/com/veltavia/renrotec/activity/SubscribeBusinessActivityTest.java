package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;

import host.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subscribing to one product with an SMS code: the code request, then the order with the product id. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeBusinessActivityTest {
	static final String PHONE = "13300000006";

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		AccountServer.requestLog.clear();
	}

	@Test
	public void theOrderGoesOutWithTheSmsCodeAndTheProduct() {
		SubscribeBusinessActivity screen = Robolectric.buildActivity(SubscribeBusinessActivity.class,
				new Intent().putExtra("productId", "111000000000000176698")).setup().get();
		((EditText) screen.findViewById(R.id.tel_number_subscribe_business)).setText(PHONE);
		screen.findViewById(R.id.authAndOpen_subscribe_business).performClick();
		assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.getIdentifyBtn_subscribe_business).performClick();
		MainActivityTest.until(() -> AccountServer.smsCodes.containsKey(PHONE));
		((EditText) screen.findViewById(R.id.et_authcode_subscribe_business)).setText(AccountServer.smsCodes.get(PHONE));
		screen.findViewById(R.id.authAndOpen_subscribe_business).performClick();
		MainActivityTest.until(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AccountServer.requestLog.stream().anyMatch(r -> r.startsWith("TYWSKT.do") && r.contains("productId=111000000000000176698") && r.contains("phone=" + PHONE)));
	}
}
