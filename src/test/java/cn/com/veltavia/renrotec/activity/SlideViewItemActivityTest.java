package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.turntable.TurntableActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The promotion page a slide opens, and the calls its page makes through the JS bridge "callback". */
@RunWith(RobolectricTestRunner.class)
public class SlideViewItemActivityTest {
	private HttpServer page;
	private final BlockingQueue<String> posted = new ArrayBlockingQueue<>(4);

	@Before
	public void startPageServer() throws Exception {
		page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		page.createContext("/", exchange -> {
			posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		page.start();
	}

	@After
	public void stopPageServer() {
		page.stop(0);
	}

	String url(String path) {
		return "http://127.0.0.1:" + page.getAddress().getPort() + "/" + path;
	}

	SlideViewItemActivity openPage() {
		return Robolectric.buildActivity(SlideViewItemActivity.class,
				new Intent().putExtra("webUrl", url("draw.html"))).setup().get();
	}

	static SlideViewItemActivity.Object bridge(SlideViewItemActivity activity) {
		WebView web = (WebView) activity.findViewById(R.id.webview);
		return (SlideViewItemActivity.Object) shadowOf(web).getJavascriptInterface("callback");
	}

	@Test
	public void clickOpensTheWheelAndCloseLeavesThePage() {
		SlideViewItemActivity activity = openPage();
		bridge(activity).click();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(TurntableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		activity = openPage();
		bridge(activity).close();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		activity = openPage();
		bridge(activity).closeActivity();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openActivityAsksAVisitorToLogInAndPostsTheUsersPhone() throws Exception {
		SecretApplication.currentUserId = SecretApplication.visitorId;
		SlideViewItemActivity activity = openPage();
		bridge(activity).openActivity(url("open"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(posted.isEmpty());

		SecretApplication.currentUserId = "13800000003";
		SecretApplication.phoneNumber = "13800000003";
		ShadowDialog.reset();
		bridge(activity).openActivity(url("open"));
		assertEquals("phone=13800000003", posted.poll(5, TimeUnit.SECONDS));
		assertFalse(activity.isFinishing());
	}
}
