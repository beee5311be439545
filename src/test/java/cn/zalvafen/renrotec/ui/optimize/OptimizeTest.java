package cn.zalvafen.renrotec.ui.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import renrotec.ProcessItem;

/** The speed-up hub (nothing in the app opens it): running processes and app caches, one-key optimise. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class OptimizeTest {

	ActivityManager am;

	@Before
	public void setUp() {
		Phone.reset();
		Phone.installApp("com.example.game", "游戏", 5000, 0, 1000);
		Phone.installApp("com.example.chat", "聊天", 0, 0, 1000);
		am = (ActivityManager) Phone.context().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		running.add(process("com.example.game", 101));
		running.add(process("com.example.chat", 102));
		shadowOf(am).setProcesses(running);
	}

	static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		ShadowProcessMemory.privateDirtyKb.put(pid, pid * 100);
		return new ActivityManager.RunningAppProcessInfo(name, pid, null);
	}

	static String note(OptimizeActivity activity, int row) {
		return ((ProcessItem) activity.resultAdapter.getItem(row)).note;
	}

	@Test
	public void oneKeyScansKillsAndClearsWithTheNumbersOfTheRun() throws Exception {
		final OptimizeActivity hub = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
		final TextView running = (TextView) hub.findViewById(R.id.inner_run);
		final TextView cache = (TextView) hub.findViewById(R.id.cache_run);
		Phone.waitFor(() -> running.getText().toString().startsWith("运行中的进程2个") && cache.getText().toString().startsWith("发现垃圾"));
		assertEquals("发现垃圾" + Formatter.formatFileSize(hub, 5000), cache.getText().toString());

		hub.findViewById(R.id.onkey).performClick();
		final TextView title = (TextView) hub.findViewById(R.id.title_one);
		Phone.waitFor(() -> "加速完成".equals(title.getText().toString()));
		assertEquals(View.VISIBLE, hub.successLayout.getVisibility());
		assertEquals(2, hub.resultAdapter.getCount());
		assertEquals("已清理进程2已释放内存" + Formatter.formatFileSize(hub, (10100 + 10200) * 1024), note(hub, 0));
		assertEquals("清理缓存" + Formatter.formatFileSize(hub, 5000), note(hub, 1));
		assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
	}
}
