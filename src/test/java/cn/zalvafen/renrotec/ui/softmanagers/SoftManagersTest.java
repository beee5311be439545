package cn.zalvafen.renrotec.ui.softmanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SoftEntry;
import cn.zalvafen.renrotec.ui.harass.HarassSmsTest;
import cn.zalvafen.renrotec.ui.optimize.Phone;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * Software manager (软件管理 tile): installed user apps with sizes, batch uninstall, refresh on PACKAGE_UPDATE;
 * APK files on storage, installed or deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftManagersTest {

	@Before
	public void setUp() {
		Phone.reset();
		Phone.installApp("com.example.game", "游戏", 5000, 2000, 1000);
		Phone.installApp("com.example.chat", "聊天", 0, 0, 3000);
	}

	static SoftEntry entry(String packageName) {
		for (SoftEntry entry : SoftUninstallFragment2.softEntries) {
			if (entry.packageName.equals(packageName)) {
				return entry;
			}
		}
		return null;
	}

	@Test
	public void installedAppsWithSizesUninstallAndRefresh() throws Exception {
		final SoftManagersActivity manager = Phone.openFromHomeTile(SoftManagersActivity.class);
		HarassSmsTest.waitFor(() -> SoftUninstallFragment2.softEntries != null && SoftUninstallFragment2.softEntries.size() == 2);
		// the app itself is not offered for uninstall
		assertEquals(8000, entry("com.example.game").size);
		assertEquals(3000, entry("com.example.chat").size);
		ListView list = (ListView) manager.findViewById(R.id.applist);
		shadowOf(list).populateItems();
		TextView size = (TextView) list.getChildAt(0).findViewById(R.id.appsize);
		assertEquals(Formatter.formatFileSize(manager, SoftUninstallFragment2.softEntries.get(0).size), size.getText().toString());

		manager.findViewById(R.id.unbtn).performClick();
		assertEquals("请选择要卸载的软件", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(manager).getNextStartedActivity());
		list.getChildAt(0).performClick();
		list.getChildAt(1).performClick();
		manager.findViewById(R.id.unbtn).performClick();
		Intent first = shadowOf(manager).getNextStartedActivity();
		Intent second = shadowOf(manager).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, first.getAction());
		assertEquals(Intent.ACTION_DELETE, second.getAction());
		assertEquals(new HashSet<String>(Arrays.asList("package:com.example.game", "package:com.example.chat")),
				new HashSet<String>(Arrays.asList(first.getDataString(), second.getDataString())));

		manager.sendBroadcast(new Intent("cn.zalvafen.renrotec.PACKAGE_UPDATE").putExtra("packageName", "package:com.example.game"));
		Phone.idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("com.example.chat", SoftUninstallFragment2.softEntries.get(0).packageName);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void apkFilesOnStorageAreListedInstalledAndDeleted() throws Exception {
		// the app's own package file, as if downloaded, on the one volume the phone reports
		File storage = Environment.getExternalStorageDirectory();
		File apk = new File(storage, "Download/renrotec.apk");
		apk.getParentFile().mkdirs();
		Files.copy(Paths.get(Phone.context().getPackageResourcePath()), apk.toPath());
		StorageManager volumes = (StorageManager) Phone.context().getSystemService(Context.STORAGE_SERVICE);
		shadowOf(volumes).addStorageVolume(new StorageVolumeBuilder("sd", storage, "SD卡", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());

		final SoftManagersActivity manager = Phone.openFromHomeTile(SoftManagersActivity.class);
		manager.findViewById(R.id.softapk).performClick();
		View page = (View) manager.findViewById(R.id.inbtn).getParent().getParent();
		final ListView list = (ListView) page.findViewById(R.id.applist);
		HarassSmsTest.waitFor(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals(manager.getString(R.string.app_name), text(row, R.id.appname));
		assertEquals(manager.getString(R.string.soft_version) + "1.0", text(row, R.id.packagename));
		assertEquals(Formatter.formatFileSize(manager, apk.length()), text(row, R.id.appsize));

		row.performClick();
		page.findViewById(R.id.inbtn).performClick();
		Intent install = shadowOf(manager).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		page.findViewById(R.id.unbtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertFalse(apk.exists());
		assertEquals(0, list.getAdapter().getCount());
	}
}
