package cn.zalvafen.renrotec.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import host.CloudServer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR check: a URL (typed on the manual entry screen the scanner opens) checked at the cloud. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCheckTest {

	@Before
	public void setUp() throws Exception {
		CloudServer.start();
		// a silent phone: the scanner does not load its beep
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		CloudServer.threatHosts.add("bad.example.com");
		CloudServer.cleanHosts.add("good.example.com");
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static String check(String url) throws Exception {
		QrCodeResultActivity result = Robolectric.buildActivity(QrCodeResultActivity.class,
				new Intent().putExtra("url", url)).setup().get();
		TextView scan = (TextView) result.findViewById(R.id.result_scan);
		String before = scan.getText().toString();
		waitFor(() -> !scan.getText().toString().equals(before));
		return scan.getText().toString();
	}

	@Test
	public void typedUrlFromTheScannerIsCheckedAtTheCloud() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		capture.findViewById(R.id.titlebar_setting_icon).performClick();
		Intent next = shadowOf(capture).getNextStartedActivity();
		assertEquals(InputURLActivity.class.getName(), next.getComponent().getClassName());
		InputURLActivity input = Robolectric.buildActivity(InputURLActivity.class, next).setup().get();
		((EditText) input.findViewById(R.id.input_url_et)).setText("http://bad.example.com/pay");
		input.findViewById(R.id.text_url_bt).performClick();
		next = shadowOf(input).getNextStartedActivity();
		assertEquals("http://bad.example.com/pay", next.getStringExtra("url"));

		QrCodeResultActivity result = Robolectric.buildActivity(QrCodeResultActivity.class, next).setup().get();
		TextView scan = (TextView) result.findViewById(R.id.result_scan);
		waitFor(() -> "发现威胁/恶意链接".equals(scan.getText().toString()));
		assertEquals("发现威胁/恶意链接", scan.getText().toString());
		assertEquals(R.drawable.te_has_threat_icon, shadowOf(((android.widget.ImageView) result.findViewById(R.id.result_state_iv)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void cleanAndUnknownUrlsAndAnEmptyEntry() throws Exception {
		assertEquals("未发现威胁/恶意链接", check("good.example.com/index"));
		assertEquals("未知", check("http://other.example.com"));
		int sent = CloudServer.received.getOrDefault(-1, Arrays.asList()).size();

		InputURLActivity input = Robolectric.buildActivity(InputURLActivity.class).setup().get();
		((EditText) input.findViewById(R.id.input_url_et)).setText("");
		input.findViewById(R.id.text_url_bt).performClick();
		assertEquals("输入的url不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(input).getNextStartedActivity());
		assertEquals(sent, CloudServer.received.getOrDefault(-1, Arrays.asList()).size());
	}
}
