package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.view.GesturePad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

	private String savedLock() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("gesture", Context.MODE_PRIVATE).getString("lock_str", "");
	}

	@Test
	public void setAskAndTurnOff() {
		Context context = RuntimeEnvironment.getApplication();
		// 安全通讯录 tile, no lock yet: a short pattern is refused, then the pattern is drawn twice
		Activity lock = Robolectric.buildActivity(SetGestureLockActivity.class,
				new Intent(context, SetGestureLockActivity.class).putExtra("resId", R.id.ll_item5)).setup().get();
		GesturePad.draw(lock, R.id.nine_con, "01");
		assertEquals("请至少连接4个点", ShadowToast.getTextOfLatestToast());
		GesturePad.draw(lock, R.id.nine_con, "01258");
		assertEquals("再次确认手势密码", ((TextView) lock.findViewById(R.id.show_set_info)).getText().toString());
		GesturePad.draw(lock, R.id.nine_con, "01258");
		assertEquals(ContactTabActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertEquals("01258", savedLock());

		// 安全短信 tile: the lock is asked, a wrong pattern is refused
		lock = Robolectric.buildActivity(SetGestureLockActivity.class,
				new Intent(context, SetGestureLockActivity.class).putExtra("resId", R.id.ll_item6)).setup().get();
		GesturePad.draw(lock, R.id.nine_con, "0124");
		assertEquals("密码验证错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(lock).getNextStartedActivity());
		GesturePad.draw(lock, R.id.nine_con, "01258");
		assertEquals(SMSessionListActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

		// settings: switching the toggle off asks for the pattern and clears it
		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.mTogBtn_gesturepwd2);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(CloseGestureLockActivity.class.getName(), next.getComponent().getClassName());
		assertNull(shadowOf(settings).getNextStartedActivity());
		Activity close = Robolectric.buildActivity(CloseGestureLockActivity.class, next).setup().get();
		GesturePad.draw(close, R.id.nine_con_open, "0124");
		assertEquals("01258", savedLock());
		GesturePad.draw(close, R.id.nine_con_open, "01258");
		assertEquals("", savedLock());
		assertTrue(close.isFinishing());
	}

	@Test
	public void mismatchRestartsSetupAndTooManyWrongPatternsAskForLogin() {
		Context context = RuntimeEnvironment.getApplication();
		Intent tile = new Intent(context, SetGestureLockActivity.class).putExtra("resId", R.id.ll_item7);
		Activity lock = Robolectric.buildActivity(SetGestureLockActivity.class, tile).setup().get();
		TextView info = (TextView) lock.findViewById(R.id.show_set_info);
		GesturePad.draw(lock, R.id.nine_con, "01258");
		GesturePad.draw(lock, R.id.nine_con, "03678");
		assertEquals("两次输入密码不一致，请重新设置！", ShadowToast.getTextOfLatestToast());
		assertEquals("初次设置手势密码", info.getText().toString());
		assertEquals("", savedLock());

		context.getSharedPreferences("gesture", Context.MODE_PRIVATE).edit().putString("lock_str", "01258").commit();
		lock = Robolectric.buildActivity(SetGestureLockActivity.class, tile).setup().get();
		for (int i = 0; i < 5; i++) {
			GesturePad.draw(lock, R.id.nine_con, "0124");
		}
		assertNull(ShadowDialog.getLatestDialog());
		// the sixth wrong pattern: a guest cannot reset it with the login password
		GesturePad.draw(lock, R.id.nine_con, "0124");
		assertEquals("登录后，重置手势密码",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
		assertNull(shadowOf(lock).getNextStartedActivity());
	}
}
