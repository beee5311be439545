package cn.zalvafen.renrotec.ui.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;
import cn.zalvafen.renrotec.ui.optimize.Phone;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Junk scan and clean: the 系统优化 tile's guide → the scan of app caches, leftovers, APKs and large files. */
@RunWith(RobolectricTestRunner.class)
public class RubbishTest {

	File leftover, apk, big;

	@Before
	public void setUp() throws Exception {
		Phone.reset();
		Phone.installApp("com.example.game", "游戏", 5000, 0, 1000);
		leftover = Phone.storageFile("Android/data/com.example.gone/cache/a.dat", 2000).getParentFile().getParentFile();
		Phone.storageFile("Android/data/com.example.game/files/keep.dat", 100);
		apk = Phone.storageFile("Download/game.apk", 3000);
		big = Phone.storageFile("Movies/film.mp4", 11L * 1024 * 1024);
	}

	static ListView open(RubbishMainActivity main, int header, ListView list) throws Exception {
		main.findViewById(header).performClick();
		Phone.idle();
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void homeTileScansTheFourTypesAndCleansTheTickedOnes() throws Exception {
		RubbishGuideActivity guide = Phone.openFromHomeTile(RubbishGuideActivity.class);
		guide.findViewById(R.id.optimize_btn).performClick();
		Intent intent = shadowOf(guide).getNextStartedActivity();
		final RubbishMainActivity main = Robolectric.buildActivity(RubbishMainActivity.class, intent).setup().get();
		HarassSmsTest.waitFor(() -> "扫描完成".equals(main.proText.getText().toString()));

		assertEquals(1, main.neiItems.size());
		assertEquals("游戏", main.neiItems.get(0).name);
		assertEquals(5000, main.neiItems.get(0).size);
		assertEquals(leftover.getPath(), main.huanItems.get(0).path);
		assertEquals(1, main.huanItems.size());
		assertEquals(apk.getPath(), main.apkItems.get(0).path);
		assertEquals(big.getPath(), main.memoryItems.get(0).path);

		open(main, R.id.btn_nei, main.neiList);
		ListView leftovers = open(main, R.id.btn_huan, main.huanList);
		leftovers.getChildAt(0).performClick();
		main.findViewById(R.id.text_bt_kill).performClick();
		HarassSmsTest.waitFor(() -> "清理完成".equals(main.proText.getText().toString()));

		assertFalse(leftover.exists());
		assertTrue(apk.exists());
		assertTrue(big.exists());
	}

	/** The expandable variant (nothing opens it): the ticked APK and the app caches go, the freed size shows; within 20 s no new scan. */
	@Test
	public void clearScreenShowsTheFreedSizeAndGuardsTwentySeconds() throws Exception {
		final RubbishClearMainActivity clear = Robolectric.buildActivity(RubbishClearMainActivity.class).setup().get();
		HarassSmsTest.waitFor(() -> "扫描完成".equals(clear.contentText.getText().toString()));
		assertEquals("一键清理", clear.cancelButton.getText().toString());
		shadowOf(clear.groupList).populateItems();
		// rows: 内存 header, 游戏's cache, 缓存 header, the leftover, 安装包 header, game.apk, 大文件 header, film.mp4
		assertEquals(8, clear.groupList.getChildCount());
		assertEquals("game.apk", ((TextView) clear.groupList.getChildAt(5).findViewById(R.id.tv_appname)).getText().toString());
		clear.groupList.getChildAt(5).performClick();
		clear.cancelButton.performClick();
		HarassSmsTest.waitFor(() -> clear.overLayout.getVisibility() == View.VISIBLE);

		assertEquals("成功清理" + Formatter.formatFileSize(clear, 5000 + 3000) + "垃圾", clear.overSizeText.getText().toString());
		assertFalse(apk.exists());
		assertTrue(leftover.exists());
		assertTrue(big.exists());

		RubbishClearMainActivity again = Robolectric.buildActivity(RubbishClearMainActivity.class).setup().get();
		assertEquals("刚刚清理过，手机很干净，待会儿再来吧", again.overSizeText.getText().toString());
		assertEquals(View.GONE, again.cancelButton.getVisibility());

		again.prefs.edit().putLong("lastTimeS", System.currentTimeMillis() - 21000).commit();
		final RubbishClearMainActivity later = Robolectric.buildActivity(RubbishClearMainActivity.class).setup().get();
		HarassSmsTest.waitFor(() -> "扫描完成".equals(later.contentText.getText().toString()));
		assertTrue(later.apkItems.isEmpty());
		assertEquals(big.getPath(), later.bigFileItems.get(0).path);
	}
}
