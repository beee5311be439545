package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HiddenFilesTest {

	@Before
	public void phone() {
		PrivateStart.homeStarted();
	}

	@Test
	public void hideListOpenAndRestoreAFile() throws Exception {
		File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
		docs.mkdirs();
		File original = new File(docs, "plan.txt");
		byte[] bytes = "明天九点开会".getBytes(StandardCharsets.UTF_8);
		Files.write(original.toPath(), bytes);

		FileActivity files = PrivateStart.open(R.id.ll_item9, FileActivity.class);
		files.findViewById(R.id.file_btn_add_file).performClick();
		ShadowActivity.IntentForResult choose = shadowOf(files).getNextStartedActivityForResult();
		shadowOf(files).getNextStartedActivity();
		FileChooseActivity chooser = Robolectric.buildActivity(FileChooseActivity.class, choose.intent).setup().get();
		chooser.findViewById(R.id.file_choose_btn_confirm).performClick();
		assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
		// it opens at the storage: the user taps the folder
		shadowOf((ListView) chooser.findViewById(R.id.listview)).performItemClick(chooser.fileList.indexOf(docs));
		chooser.findViewById(R.id.file_btn_en2de).performClick();
		chooser.findViewById(R.id.file_choose_btn_confirm).performClick();
		shadowOf(files).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		MainActivityTest.until(() -> !original.exists() && files.fileeList.size() == 1);
		assertFalse(original.exists());
		File[] hidden = SecretApplication.hiddenDir.listFiles((dir, name) -> name.startsWith("F"));
		assertEquals(1, hidden.length);
		assertFalse(Arrays.equals(bytes, Files.readAllBytes(hidden[0].toPath())));

		ListView list = (ListView) files.findViewById(R.id.file_listview);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		Intent[] open = new Intent[1];
		MainActivityTest.until(() -> (open[0] = shadowOf(files).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, open[0].getAction());
		assertArrayEquals(bytes, Files.readAllBytes(new File(open[0].getData().getPath()).toPath()));

		files.findViewById(R.id.file_btn_decode).performClick();
		assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
		files.findViewById(R.id.file_btn).performClick();
		files.findViewById(R.id.file_btn_decode).performClick();
		MainActivityTest.until(() -> original.exists() && !hidden[0].exists());
		assertArrayEquals(bytes, Files.readAllBytes(original.toPath()));
		assertEquals(0, list.getAdapter().getCount());

		// the plan changes and is hidden again under the same name: opening it shows the new text
		byte[] changed = "改到十点".getBytes(StandardCharsets.UTF_8);
		Files.write(original.toPath(), changed);
		files.findViewById(R.id.file_btn_add_file).performClick();
		ShadowActivity.IntentForResult again = shadowOf(files).getNextStartedActivityForResult();
		shadowOf(files).getNextStartedActivity();
		FileChooseActivity chooser2 = Robolectric.buildActivity(FileChooseActivity.class, again.intent).setup().get();
		shadowOf((ListView) chooser2.findViewById(R.id.listview)).performItemClick(chooser2.fileList.indexOf(docs));
		chooser2.findViewById(R.id.file_btn_en2de).performClick();
		chooser2.findViewById(R.id.file_choose_btn_confirm).performClick();
		shadowOf(files).receiveResult(again.intent, shadowOf(chooser2).getResultCode(), shadowOf(chooser2).getResultIntent());
		MainActivityTest.until(() -> !original.exists() && list.getAdapter().getCount() == 1);
		list.getAdapter().getView(0, null, list).performClick();
		MainActivityTest.until(() -> (open[0] = shadowOf(files).getNextStartedActivity()) != null);
		assertArrayEquals(changed, Files.readAllBytes(new File(open[0].getData().getPath()).toPath()));
	}
}
