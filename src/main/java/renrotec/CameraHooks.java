package renrotec;

import android.util.Log;

/**
 * 记录摄像头是否被二维码扫描占用
 */
final class CameraHooks {
	private static final String TAG = CameraHooks.class.getSimpleName();

	private static boolean opened;

	static void onCameraOpened() {
		opened = true;
		Log.d(TAG, "camera opened");
	}

	static void onCameraReleased() {
		opened = false;
		Log.d(TAG, "camera released");
	}
}
