package cn.com.veltavia.renrotec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.veltavia.renrotec.bean.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new secret DB holds the setting rows from carpenter.he, so MediaDao.updateSetting (update only) works. */
@RunWith(RobolectricTestRunner.class)
public class SecretDatabaseSeedTest {

	@Test
	public void settingRowsAreSeeded() {
		assertEquals("0", MediaDao.getSetting(Setting.LOCK_4_LOSS));
		assertEquals("0", MediaDao.getSetting(Setting.IS_BASE64));
		assertTrue(MediaDao.updateSetting(Setting.LOCK_4_LOSS, Setting.YES));
		assertEquals(Setting.YES, MediaDao.getSetting(Setting.LOCK_4_LOSS));
	}
}
