package cn.com.veltavia.renrotec.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.Signature;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.MainActivityTest;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.FilePaths;

import host.AccountServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The side menu's update check against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		AccountServer.releases.clear();
	}

	@Test
	public void aNewerVersionIsDownloadedAndRefusedWhenItsSignatureDiffers() throws Exception {
		MainActivity main = MainActivityTest.open();
		byte[] apk = "not a signed package".getBytes("UTF-8");
		AccountServer.release(String.valueOf(AppUtil.getChannel(main)), AppUtil.getVersionCode(main) + 1, "tyws_new.apk", apk, "修复问题|更快", false, false);
		main.findViewById(R.id.navi_btn_update).performClick();
		MainActivityTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复问题\n更快", ((TextView) dialog.findViewById(R.id.dialog_update_tv)).getText().toString());
		dialog.findViewById(R.id.btn_update_yes).performClick();
		MainActivityTest.until(() -> "安装包签名不一致！".equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(apk, Files.readAllBytes(new File(FilePaths.baseDir, "tyws_new.apk").toPath()));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aPatchIsAppliedToTheInstalledPackageAndTheResultChecked() throws Exception {
		MainActivity main = MainActivityTest.open();
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[] { new Signature("30820001") };
		// bsdiff patch (written with Python's bz2): no bytes from the old package, 50 lines of new ones
		byte[] patch = Base64.getDecoder().decode("QlNESUZGNDAsAAAAAAAAAA4AAAAAAAAAGgQAAAAAAABCWmg5MUFZJlNZqcVyCQAAAGAARBAAECAAMM00EjQqTUeLuSKcKEhU4rkEgEJaaDkXckU4UJAAAAAAQlpoOTFBWSZTWei3fzsAAPnZgAAQQAFQAC6KyAAgAGApVRk9TymNQpgADhFlFlFhFhFhF4i6RaRaRZRdItouUXaLaL0iyi0i2i5RfxdyRThQkOi3fzs=");
		AccountServer.release(String.valueOf(AppUtil.getChannel(main)), AppUtil.getVersionCode(main) + 1, "renrotec.patch", patch, "增量", true, false);
		main.findViewById(R.id.navi_btn_update).performClick();
		MainActivityTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_update_yes).performClick();
		MainActivityTest.until(() -> "升级包生成失败，签名不一致！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("composed package 2.0\n".repeat(50), new String(Files.readAllBytes(new File(FilePaths.composedApkPath).toPath()), "UTF-8"));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void noNewerVersionSaysSo() throws Exception {
		MainActivity main = MainActivityTest.open();
		main.findViewById(R.id.navi_btn_update).performClick();
		MainActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(main.getString(R.string.main_setting_update_none), ShadowToast.getTextOfLatestToast());
	}
}
