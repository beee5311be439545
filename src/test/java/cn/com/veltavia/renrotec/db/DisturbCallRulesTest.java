package cn.com.veltavia.renrotec.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Looper;
import android.text.format.Time;

import cn.com.veltavia.renrotec.db.provider.UserProvider;
import cn.com.veltavia.renrotec.nodisturb.NDTaskEntity;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbDao;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbTest;

import host.SystemProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The no-disturb decision for a number: 0 no rule, 1 ring (white bucket), 2 silence (black bucket). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoDisturbTest.EndCallTelecom.class)
public class DisturbCallRulesTest {

	Application app;

	@Before
	public void setUp() {
		SystemProviders.register();
		app = RuntimeEnvironment.getApplication();
		app.getContentResolver().delete(UserProvider.TASK_URI, null, null);
	}

	/** A rule for everyone all day on the given week days, stored as the rule list stores it. */
	NDTaskEntity store(boolean enabled, int weekMask, int bucketType) {
		NDTaskEntity task = new NDTaskEntity(app);
		task.setEnabled(enabled);
		task.setWeekMask(weekMask);
		task.getBuckets().get(0).setType(bucketType);
		task.setTaskId(ContentUris.parseId(app.getContentResolver().insert(UserProvider.TASK_URI, task.toContentValues())));
		app.getContentResolver().update(UserProvider.TASK_URI, task.toContentValues(), "id = " + task.getTaskId(), null);
		return task;
	}

	@Test
	public void theFirstEnabledRuleForTodayDecidesAndNamesTheHoldingRule() {
		Time now = new Time();
		now.setToNow();
		int today = 1 << ((now.weekDay + 6) % 7);
		store(false, 127, 0);
		store(true, 127 & ~today, 0);
		assertEquals(0, SecretDao.checkDisturbCall(app, "13900000009"));

		NDTaskEntity black = store(true, today, 0);
		assertEquals(2, SecretDao.checkDisturbCall(app, "13900000009"));
		assertEquals(Long.parseLong(black.getTaskId()), NoDisturbDao.holdTaskId);
		// the phone rings with a caller the black rule holds: the call is ended and recorded under that rule
		NoDisturbTest.EndCallTelecom.ended = 0;
		app.sendBroadcast(NoDisturbTest.ringing("13900000009"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, NoDisturbTest.EndCallTelecom.ended);
		Cursor held = app.getContentResolver().query(UserProvider.RECORD_URI, null, "phone = ? and hold_by = ?",
				new String[] { "13900000009", black.getTaskId() }, null);
		assertEquals(1, held.getCount());
		held.close();

		black.getBuckets().get(0).setType(1);
		app.getContentResolver().update(UserProvider.TASK_URI, black.toContentValues(), "id = " + black.getTaskId(), null);
		assertEquals(1, SecretDao.checkDisturbCall(app, "13900000009"));
		// a white rule lets the caller ring
		app.sendBroadcast(NoDisturbTest.ringing("13900000009"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, NoDisturbTest.EndCallTelecom.ended);
		black.getBuckets().get(0).setType(2);
		app.getContentResolver().update(UserProvider.TASK_URI, black.toContentValues(), "id = " + black.getTaskId(), null);
		assertEquals(0, SecretDao.checkDisturbCall(app, "13900000009"));
	}
}
