package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.PasswordCipher;

import host.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP: the home's VIP tiles for an unpaid user, and the gold/silver subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeGoldSilverCopperBusinessActivityTest {
	static final String GOLD = "111000000000000176689";

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		AccountServer.requestLog.clear();
		AccountServer.products.put("kf", 1);
		AccountServer.products.put("vip", 1);
	}

	SubscribeGoldSilverCopperBusinessActivity openSubscription(Intent intent) {
		SubscribeGoldSilverCopperBusinessActivity screen = Robolectric.buildActivity(SubscribeGoldSilverCopperBusinessActivity.class, intent).setup().get();
		MainActivityTest.until(() -> AccountServer.requestLog.contains("getStatus.do?type=tyws_pro"));
		MainActivityTest.until(() -> AccountServer.products.get("vip") == 0 || screen.subscribeGoldBusiness.isEnabled());
		return screen;
	}

	static void confirm(Button button) {
		button.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_btn_ok).performClick();
	}

	@Test
	public void anUnpaidUserIsOfferedTheSubscriptionAndTheOrderIsSent() throws Exception {
		User user = new User();
		user.userID = "13300000004";
		user.userPWD = "secret4";
		AccountServer.accounts.put(user.userID, PasswordCipher.encrypt(user.userPWD, "PASSWORD_KEY_PLACEHOLDER"));
		AccountServer.bindPhones.put(user.userID, user.userID);
		SecretApplication.onLoginComplete();
		SecretDao.saveUser(user);
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), LaunchTest.nextStarted(loading, 10).getComponent().getClassName());
		assertFalse(SecretApplication.isVipActive());

		MainActivity main = MainActivityTest.open();
		main.findViewById(R.id.special_fun_aqllq).performClick();
		Intent offer = shadowOf(main).getNextStartedActivity();
		assertEquals(SubscribeGoldSilverCopperBusinessActivity.class.getName(), offer.getComponent().getClassName());

		SubscribeGoldSilverCopperBusinessActivity screen = openSubscription(offer);
		assertTrue(screen.subscribeSilverBusiness.isEnabled());
		confirm(screen.subscribeGoldBusiness);
		// until the order's answer is handled, so that its dismissal doesn't fall into the next test
		MainActivityTest.until(() -> !screen.progressDialog.isShowing());
		String order = AccountServer.requestLog.stream().filter(r -> r.startsWith("TYWSKT.do")).findFirst().get();
		assertTrue(order, order.contains("productId=" + GOLD) && order.contains("phone=" + SecretApplication.phoneNumber));
	}

	@Test
	public void aVisitorMustLogInAndAPaidMemberIsNotSoldAgain() {
		SecretApplication.currentUserId = SecretApplication.visitorId;
		AccountServer.products.put("vip", 0);
		SubscribeGoldSilverCopperBusinessActivity screen = openSubscription(new Intent());
		assertFalse(screen.subscribeGoldBusiness.isEnabled());
		confirm(screen.subscribeSilverBusiness);
		assertEquals("请登陆后进行再升级", ShadowToast.getTextOfLatestToast());
		TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
		assertTrue(content.getText().toString().endsWith("银牌服务，功能费为5元/月"));

		SecretApplication.userStatus = SecretApplication.statusGold;
		screen.subscribeGoldBusiness.performClick();
		assertEquals("您已经是金牌用户，无需再开通", ShadowToast.getTextOfLatestToast());
		assertFalse(AccountServer.requestLog.stream().anyMatch(r -> r.startsWith("TYWSKT.do")));
		SecretApplication.userStatus = 0;
	}
}
