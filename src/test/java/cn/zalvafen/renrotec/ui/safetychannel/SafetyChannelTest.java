package cn.zalvafen.renrotec.ui.safetychannel;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import host.CloudServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Safety channel: the news list from the cloud, its cache, load more and the detail page with its image.
 * (HomeActivity's title button opening this screen is covered by SecurityStartTest.) */
@RunWith(RobolectricTestRunner.class)
public class SafetyChannelTest {

	@Before
	public void setUp() throws Exception {
		CloudServer.start();
		CloudServer.news.clear();
		for (int i = 1; i <= 12; i++) {
			CloudServer.news.add(new JSONObject().put("ID", "n" + i).put("Subject", "新闻" + i)
					.put("Time", String.format("2026-12-%02d 10:00:00", i)).put("Body", "<p>正文" + i + "</p>")
					.put("TitleImgUrl", "").put("BodyImgUrl", CloudServer.base + "/image?fileName=body" + i + ".png")
					.put("BodyImgOriginalUrl", ""));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		CloudServer.images.put("body12.png", png.toByteArray());
	}

	static int requests() {
		return CloudServer.received.getOrDefault(29, Arrays.asList()).size();
	}

	@Test
	public void newsListLoadsMoreAndOpensTheDetailWithItsImage() throws Exception {
		SafetyChannelActivity channel = Robolectric.buildActivity(SafetyChannelActivity.class).setup().get();
		waitFor(() -> channel.newsList.size() == 10);
		assertEquals("新闻12", channel.newsList.getFirst().get("Subject"));
		assertEquals("新闻3", channel.newsList.getLast().get("Subject"));

		channel.listView.performItemClick(null, channel.newsList.size() + 1, 0);
		waitFor(() -> channel.newsList.size() == 12);
		assertEquals("新闻1", channel.newsList.getLast().get("Subject"));

		channel.listView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(channel).getNextStartedActivity();
		assertEquals("showSafeDetail", detail.getAction());
		ShowDetailActivity page = Robolectric.buildActivity(ShowDetailActivity.class, detail).setup().get();
		assertEquals("新闻12", ((TextView) page.findViewById(R.id.subject)).getText().toString());
		ImageView image = (ImageView) page.findViewById(R.id.contentImg);
		waitFor(() -> image.getDrawable() != null && image.getVisibility() == View.VISIBLE);
		assertNotNull(image.getDrawable());
		assertEquals(View.GONE, page.findViewById(R.id.contentPrsBar).getVisibility());
	}

	@Test
	public void cachedListIsShownWithoutAskingAndDeletedNewsGoOnRefresh() throws Exception {
		SafetyChannelActivity first = Robolectric.buildActivity(SafetyChannelActivity.class).setup().get();
		waitFor(() -> first.newsList.size() == 10);
		waitFor(() -> new File(first.cachePath).length() > 10);
		int asked = requests();

		SafetyChannelActivity again = Robolectric.buildActivity(SafetyChannelActivity.class).setup().get();
		assertEquals(10, again.newsList.size());
		assertEquals(asked, requests());

		CloudServer.news.removeIf(o -> o.optString("ID").equals("n11"));
		new MessageListLoader(again, again, 1).requestMessages();
		waitFor(() -> again.newsList.size() == 9);
		assertTrue(again.newsList.stream().noneMatch(m -> "n11".equals(m.get("ID"))));
	}

	@Test
	public void subscribedChannelDueForItsMonthlyUpdateShowsEachCachedMessageOnce() throws Exception {
		File cache = new File(android.os.Environment.getExternalStorageDirectory(), "cache/SubSecurityNewsUn");
		cache.getParentFile().mkdirs();
		JSONArray cached = new JSONArray();
		for (int i = 1; i <= 2; i++) {
			cached.put(new JSONObject().put("Subject", "订阅" + i).put("Time", "2026-11-0" + i + " 10:00:00")
					.put("Body", "正文" + i).put("TitleImgUrl", ""));
		}
		Files.write(cache.toPath(), cached.toString().getBytes(StandardCharsets.UTF_8));

		SubSafetyChannelActivity sub = Robolectric.buildActivity(SubSafetyChannelActivity.class).setup().get();
		assertEquals(2, sub.newsList.size());
		assertEquals(2, sub.listView.getAdapter().getCount());
	}

	@Test
	public void refreshDropsOnlyTheDeletedNewsNotOnesWhoseIdIsPartOfItsId() throws Exception {
		SafetyChannelActivity channel = Robolectric.buildActivity(SafetyChannelActivity.class).setup().get();
		waitFor(() -> channel.newsList.size() == 10);
		channel.listView.performItemClick(null, channel.newsList.size() + 1, 0);
		waitFor(() -> channel.newsList.size() == 12);

		CloudServer.news.removeIf(o -> o.optString("ID").equals("n11"));
		new MessageListLoader(channel, channel, 1).requestMessages();
		waitFor(() -> channel.newsList.stream().noneMatch(m -> "n11".equals(m.get("ID"))));
		assertEquals(11, channel.newsList.size());
		assertEquals("新闻1", channel.newsList.getLast().get("Subject"));
	}
}
