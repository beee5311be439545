package renrotec;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zalvafen.renrotec.qrcode.ui.CaptureActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫描界面的消息处理：在解码线程里逐帧解码预览图像，解出结果后交给 CaptureActivity
 */
public final class CaptureActivityHandler extends Handler {
	private static final String TAG = CaptureActivityHandler.class.getSimpleName();

	private static final int AUTO_FOCUS = 1;
	private static final int DECODE = 2;
	private static final int DECODE_SUCCEEDED = 3;
	private static final int DECODE_FAILED = 4;
	private static final int QUIT = 5;

	private static final int STATE_PREVIEW = 0;
	private static final int STATE_SUCCESS = 1;
	private static final int STATE_DONE = 2;

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private final MultiFormatReader reader;
	private int state;
	/** 最近一次解出结果时的二维码灰度图 */
	public Bitmap bitmap;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.add(BarcodeFormat.QR_CODE);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
			@Override
			public void foundPossibleResultPoint(ResultPoint point) {
				CaptureActivityHandler.this.activity.getViewfinderView().addPossibleResultPoint(point);
			}
		});
		reader = new MultiFormatReader();
		reader.setHints(hints);

		decodeThread = new HandlerThread("QrDecodeThread");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == QUIT) {
					Looper.myLooper().quit();
				}
			}
		};

		state = STATE_SUCCESS;
		CameraManager.getInstance().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case AUTO_FOCUS:
				// 对焦完成后继续对焦，直到解出结果
				if (state == STATE_PREVIEW) {
					CameraManager.getInstance().requestAutoFocus(this, AUTO_FOCUS);
				}
				break;
			case DECODE_SUCCEEDED:
				state = STATE_SUCCESS;
				activity.handleDecode((Result) message.obj, bitmap);
				break;
			case DECODE_FAILED:
				// 本帧没有解出，再取一帧
				state = STATE_PREVIEW;
				CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
				break;
			default:
				break;
		}
	}

	public void quitSynchronously() {
		state = STATE_DONE;
		CameraManager.getInstance().stopPreview();
		Message.obtain(decodeHandler, QUIT).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// 继续退出
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(AUTO_FOCUS);
	}

	private void restartPreviewAndDecode() {
		if (state == STATE_SUCCESS) {
			state = STATE_PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
			CameraManager.getInstance().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}

	/** 在解码线程中执行 */
	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		PlanarYUVLuminanceSource source = null;
		try {
			source = CameraManager.getInstance().buildLuminanceSource(data, width, height, activity);
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// 本帧没有二维码
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "decode failed: " + e.getMessage());
		} finally {
			reader.reset();
		}
		if (rawResult != null) {
			bitmap = source.renderCroppedGreyscaleBitmap();
			Message.obtain(this, DECODE_SUCCEEDED, rawResult).sendToTarget();
		} else {
			Message.obtain(this, DECODE_FAILED).sendToTarget();
		}
	}
}
