package cn.com.veltavia.renrotec.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.MainActivityTest;

import host.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The lucky-draw wheel the promotion page opens, with the prize server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TurntableTest {
	static final String PHONE = "13900000009";
	TurntableActivity activity;

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		AccountServer.files.put("wheel.png", new byte[0]);
		AccountServer.prizeTable.clear();
		AccountServer.prizeTable.add(new Object[] { 7, "10元话费", 100f, 0f, 20f, 1 });
		AccountServer.prizeRecords.clear();
		AccountServer.addresses.clear();
		AccountServer.chances.put(PHONE, 1);
		AccountServer.duration = new String[] { "2000-01-01", "2099-12-31", "00:00", "24:00" };
		SecretApplication.phoneNumber = PHONE;
	}

	TurntableFragment open() {
		activity = Robolectric.buildActivity(TurntableActivity.class).setup().get();
		TurntableFragment wheel = (TurntableFragment) top();
		MainActivityTest.until(() -> wheel.wheelLoaded && wheel.working);
		return wheel;
	}

	Fragment top() {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.turntable);
	}

	static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.getWindow().findViewById(R.id.message)).getText().toString();
	}

	static void closeDialog() {
		ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.check).performClick();
	}

	@Test
	public void aDrawUsesAChanceAndSpinsToThePrizeThenIsRefused() {
		TurntableFragment wheel = open();
		MainActivityTest.until(() -> "1".equals(wheel.chanceText.getText().toString()));
		activity.findViewById(R.id.turntable_run).performClick();
		MainActivityTest.until(() -> dialogMessage() != null);
		assertEquals("恭喜你获得10元话费！奖品会在三个工作日内充值到您的手机账户！", dialogMessage());
		assertTrue(wheel.rotation >= 1800);
		closeDialog();
		MainActivityTest.until(() -> "0".equals(wheel.chanceText.getText().toString()));
		activity.findViewById(R.id.turntable_run).performClick();
		assertEquals("您今日的摇奖机会已用完，休息一下，明天还有更多摇奖机会。", dialogMessage());
		assertEquals(1, AccountServer.prizeRecords.get(PHONE).size());

		AccountServer.chances.put(PHONE, 1);
		AccountServer.duration = new String[] { "2000-01-01", "2000-01-31", "00:00", "24:00" };
		TurntableFragment late = open2();
		late.startLottery();
		assertEquals("现在活动还没有开始，或已过期，请查看活动规则！", dialogMessage());
		assertEquals(1, (int) AccountServer.chances.get(PHONE));
	}

	TurntableFragment open2() {
		activity = Robolectric.buildActivity(TurntableActivity.class).setup().get();
		TurntableFragment wheel = (TurntableFragment) top();
		MainActivityTest.until(() -> wheel.wheelLoaded && wheel.chances == 1);
		return wheel;
	}

	@Test
	public void prizeListRulesAndMyPrizes() {
		AccountServer.prizeRecords.put(PHONE, new java.util.concurrent.CopyOnWriteArrayList<>());
		open();
		activity.findViewById(R.id.detail).performClick();
		DetailFragment detail = (DetailFragment) top();
		ListView prizes = (ListView) detail.getView().findViewById(R.id.detail);
		MainActivityTest.until(() -> prizes.getAdapter().getCount() == 1);
		activity.getSupportFragmentManager().popBackStackImmediate();

		activity.findViewById(R.id.rule).performClick();
		TextView rules = (TextView) top().getView().findViewById(R.id.rules_content);
		MainActivityTest.until(() -> AccountServer.rules.equals(rules.getText().toString()));
		activity.getSupportFragmentManager().popBackStackImmediate();

		TurntableFragment wheel = (TurntableFragment) top();
		wheel.startLottery();
		MainActivityTest.until(() -> dialogMessage() != null);
		closeDialog();
		activity.findViewById(R.id.personal_center).performClick();
		ListView records = (ListView) top().getView().findViewById(R.id.record);
		MainActivityTest.until(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
	}

	@Test
	public void theAddressFormRefusesEmptyFieldsAndSavesForReading() {
		open();
		activity.findViewById(R.id.personal_center).performClick();
		top().getView().findViewById(R.id.modify).performClick();
		View form = top().getView();
		form.findViewById(R.id.commit).performClick();
		assertEquals("您的手机号码或者地址信息存在问题，请检查并完善信息。", dialogMessage());
		closeDialog();
		((EditText) form.findViewById(R.id.name)).setText("张三");
		((EditText) form.findViewById(R.id.phone)).setText("13900000001");
		((EditText) form.findViewById(R.id.address)).setText("南京市鼓楼区1号");
		((EditText) form.findViewById(R.id.comment)).setText("工作日送");
		form.findViewById(R.id.commit).performClick();
		MainActivityTest.until(() -> "地址信息提交成功。".equals(dialogMessage()));
		assertEquals("南京市鼓楼区1号", AccountServer.addresses.get(PHONE).get("address").getAsString());
		closeDialog();

		activity.getSupportFragmentManager().popBackStackImmediate();
		top().getView().findViewById(R.id.modify).performClick();
		EditText name = (EditText) top().getView().findViewById(R.id.name);
		MainActivityTest.until(() -> "张三".equals(name.getText().toString()));
		assertEquals("工作日送", ((EditText) top().getView().findViewById(R.id.comment)).getText().toString());
	}
}
