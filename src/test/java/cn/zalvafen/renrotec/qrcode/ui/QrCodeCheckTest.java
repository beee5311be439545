package cn.zalvafen.renrotec.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import host.CloudServer;

import java.lang.reflect.Field;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR check: a URL, from a camera frame or typed on the scanner's manual entry screen, checked at the cloud. */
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

	/** A preview frame (NV21, the camera's size) showing the QR code of the text inside the scanner's frame. */
	static byte[] frame(Camera.Size size, Rect rect, String text) throws Exception {
		byte[] yuv = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(yuv, 0, size.width * size.height, (byte) 255);
		// the scanner crops x from rect.top (+45), y from rect.left: the preview is turned 90 degrees
		int side = Math.min(rect.height(), rect.width()) * 3 / 4;
		int left = rect.top + 45 + (rect.height() + 45 - side) / 2, top = rect.left + (rect.width() - side) / 2;
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (code.get(x, y)) {
					yuv[(top + y) * size.width + left + x] = 0;
				}
			}
		}
		return yuv;
	}

	@Test
	public void scannedCodeIsCheckedAtTheCloud() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.getInstance());
		Rect rect = CameraManager.getInstance().getPreviewFramingRect(capture);
		shadowOf(camera).invokePreviewCallback(frame(camera.getParameters().getPreviewSize(), rect, "http://bad.example.com/pay"));
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
		assertEquals("http://bad.example.com/pay", next[0].getStringExtra("url"));

		QrCodeResultActivity result = Robolectric.buildActivity(QrCodeResultActivity.class, next[0]).setup().get();
		TextView scan = (TextView) result.findViewById(R.id.result_scan);
		waitFor(() -> "发现威胁/恶意链接".equals(scan.getText().toString()));
		assertEquals("发现威胁/恶意链接", scan.getText().toString());
		assertEquals(R.drawable.te_has_threat_icon, shadowOf(((ImageView) result.findViewById(R.id.result_state_iv)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void typedUrlsCleanUnknownAndEmpty() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		capture.findViewById(R.id.titlebar_setting_icon).performClick();
		Intent next = shadowOf(capture).getNextStartedActivity();
		InputURLActivity typed = Robolectric.buildActivity(InputURLActivity.class, next).setup().get();
		((EditText) typed.findViewById(R.id.input_url_et)).setText("good.example.com/index");
		typed.findViewById(R.id.text_url_bt).performClick();
		assertEquals("good.example.com/index", shadowOf(typed).getNextStartedActivity().getStringExtra("url"));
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
