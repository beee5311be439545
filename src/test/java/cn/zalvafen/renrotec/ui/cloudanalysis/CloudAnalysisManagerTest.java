package cn.zalvafen.renrotec.ui.cloudanalysis;

import static cn.com.veltavia.renrotec.activity.SecretSmsTest.phoneSms;
import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.LaunchTest;
import cn.zalvafen.renrotec.support.DialogFactory;

import host.CloudServer;
import host.SystemProviders;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Number lookup: a number queried at the cloud, its answer shown, reported, or picked from the SMS log. */
@RunWith(RobolectricTestRunner.class)
public class CloudAnalysisManagerTest {

	@Before
	public void setUp() throws Exception {
		CloudServer.start();
		CloudServer.numbers.put("13800138000", new JSONObject().put("Belong", "北京").put("Operator", "中国移动"));
				SystemProviders.register();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void query(CloudAnalysisManager manager, String number) {
		((EditText) manager.findViewById(R.id.icloud_search_box)).setText(number);
		manager.findViewById(R.id.btn_confirm).performClick();
	}

	/** The phone's launcher → 号码查询 */
	@Test
	public void queriedNumberShowsTheCloudAnswer() throws Exception {
		CloudAnalysisManager manager = LaunchTest.launcher("号码查询", CloudAnalysisManager.class).get();
		query(manager, "13800138000");
		View panel = manager.findViewById(R.id.icloud_search_result_panel);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("13800138000", text(manager, R.id.icloud_search_result_phone));
		assertEquals("北京", text(manager, R.id.icloud_search_result_location));
		assertEquals("中国移动", text(manager, R.id.icloud_search_result_carriers));
		assertEquals("", text(manager, R.id.icloud_search_result_marked));
	}

	@Test
	public void emptyOrShortNumbersAreRefusedAndUnknownOnesShowEmptyFields() throws Exception {
		CloudAnalysisManager manager = LaunchTest.launcher("号码查询", CloudAnalysisManager.class).get();
		int before = CloudServer.received.getOrDefault(57, Arrays.asList()).size();
		query(manager, "  ");
		assertEquals(manager.getString(R.string.cloud_writer_number), ShadowToast.getTextOfLatestToast());
		query(manager, "12");
		assertEquals(manager.getString(R.string.cloud_writer_correct_number), ShadowToast.getTextOfLatestToast());
		assertEquals(before, CloudServer.received.getOrDefault(57, Arrays.asList()).size());

		query(manager, "95511");
		View panel = manager.findViewById(R.id.icloud_search_result_panel);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("95511", text(manager, R.id.icloud_search_result_phone));
		assertEquals("", text(manager, R.id.icloud_search_result_location));
	}

	@Test
	public void reportedTypeReachesTheCloudAndMarksTheNumber() throws Exception {
		CloudAnalysisManager manager = Robolectric.buildActivity(CloudAnalysisManager.class,
				new Intent().putExtra("number", "13800138000")).setup().get();
		View panel = manager.findViewById(R.id.icloud_search_result_panel);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		manager.findViewById(R.id.btn_phone_marked).performClick();
		DialogFactory types = (DialogFactory) ShadowDialog.getLatestDialog();
		ListView list = (ListView) types.findViewById(R.id.listview);
		shadowOf(list).performItemClick(1);
		waitFor(() -> CloudServer.marks.containsKey("13800138000"));
		assertEquals(Arrays.asList(3), CloudServer.marks.get("13800138000"));
		waitFor(() -> manager.getString(R.string.Tip_Operat_Success).equals(ShadowToast.getTextOfLatestToast()));

		query(manager, "13800138000");
		waitFor(() -> !text(manager, R.id.icloud_search_result_marked).isEmpty());
		assertEquals("被1人标记 诈骗电话号码", text(manager, R.id.icloud_search_result_marked));
	}

	@Test
	public void numberPickedFromTheSmsLogIsLookedUp() throws Exception {
		phoneSms("13800138000", "你好", System.currentTimeMillis());

		CloudAnalysisManager manager = Robolectric.buildActivity(CloudAnalysisManager.class).setup().get();
		manager.findViewById(R.id.icloud_import_smslog).performClick();
		Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
		assertEquals(SmsLogActivity.class.getName(), pick.getComponent().getClassName());
		SmsLogActivity log = Robolectric.buildActivity(SmsLogActivity.class, pick).setup().get();
		ListView list = (ListView) log.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		shadowOf(list).performItemClick(0);
		assertTrue(log.isFinishing());
		shadowOf(manager).receiveResult(pick, shadowOf(log).getResultCode(), shadowOf(log).getResultIntent());
		View panel = manager.findViewById(R.id.icloud_search_result_panel);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("北京", text(manager, R.id.icloud_search_result_location));
		assertFalse(text(manager, R.id.icloud_search_box).isEmpty());
	}
}
