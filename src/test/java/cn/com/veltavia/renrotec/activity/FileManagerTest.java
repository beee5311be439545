package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.file.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

	@Before
	public void phone() {
		PrivateStart.homeStarted();
	}

	@Test
	public void browseOpenAndDeleteDownloads() throws Exception {
		// a page the secret browser saved: its downloads are stored encrypted in the download folder
		File plain = File.createTempFile("page", ".txt");
		byte[] bytes = "下载的说明".getBytes(StandardCharsets.UTF_8);
		Files.write(plain.toPath(), bytes);
		File download = new File(SecretApplication.rootDir, "download");
		File saved = new File(download, "readme.txt");
		FileUtils.copyFileEncrypted(plain, saved);
		new File(download, "pages").mkdir();

		// side menu "文件管理"
		Activity manager = Robolectric.buildActivity(FileManagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FileManagerActivity.class)).setup().get();
		ListView list = (ListView) manager.findViewById(R.id.lv);
		assertEquals(2, list.getAdapter().getCount());
		int dir = ((File) list.getAdapter().getItem(0)).isDirectory() ? 0 : 1;
		list.performItemClick(null, dir, 0);
		assertEquals(new File(download, "pages").getPath(), shadowOf(manager).getNextStartedActivity().getStringExtra("path"));

		list.performItemClick(null, 1 - dir, 0);
		Intent[] open = new Intent[1];
		MainActivityTest.until(() -> (open[0] = shadowOf(manager).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, open[0].getAction());
		assertArrayEquals(bytes, Files.readAllBytes(new File(open[0].getData().getPath()).toPath()));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 1 - dir, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.contact_btn_del_sys_del).performClick();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(saved.exists());
		assertEquals(1, list.getAdapter().getCount());

		// a download of the same name in the subfolder opens its own content
		byte[] other = "另一份说明".getBytes(StandardCharsets.UTF_8);
		Files.write(plain.toPath(), other);
		FileUtils.copyFileEncrypted(plain, new File(download, "pages/readme.txt"));
		Activity pages = Robolectric.buildActivity(FileManagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FileManagerActivity.class).putExtra("path", new File(download, "pages").getPath())).setup().get();
		((ListView) pages.findViewById(R.id.lv)).performItemClick(null, 0, 0);
		MainActivityTest.until(() -> (open[0] = shadowOf(pages).getNextStartedActivity()) != null);
		assertArrayEquals(other, Files.readAllBytes(new File(open[0].getData().getPath()).toPath()));
	}
}
