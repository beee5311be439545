package renrotec;

import android.util.Log;

/**
 * 二维码扫描打开、释放摄像头时记录日志
 */
final class CameraHooks {
	private static final String TAG = CameraHooks.class.getSimpleName();

	static void onCameraOpened() {
		Log.d(TAG, "camera opened");
	}

	static void onCameraReleased() {
		Log.d(TAG, "camera released");
	}
}
