package renrotec;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

/**
 * 读取屏幕与摄像头参数，选出与屏幕比例最接近的预览尺寸
 */
final class CameraConfigurationManager {
	private static final String TAG = CameraConfigurationManager.class.getSimpleName();

	private final Context context;
	private Point screenResolution;
	private Point cameraResolution;
	private int previewFormat;
	private String previewFormatString;

	CameraConfigurationManager(Context context) {
		this.context = context;
	}

	/**
	 * 摄像头第一次打开时读取：屏幕分辨率、预览尺寸和预览格式
	 */
	void initFromCameraParameters(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		previewFormat = parameters.getPreviewFormat();
		previewFormatString = parameters.get("preview-format");
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenResolution = new Point(dm.widthPixels, dm.heightPixels);
		// 预览画面转了 90 度，按横屏的宽高去找预览尺寸
		Point landscape = new Point(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
		cameraResolution = findBestPreviewSize(parameters, landscape);
		Log.d(TAG, "Screen resolution: " + screenResolution + ", camera resolution: " + cameraResolution);
	}

	/**
	 * 每次打开摄像头时设置预览尺寸
	 */
	void setDesiredCameraParameters(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		camera.setParameters(parameters);
	}

	Point getScreenResolution() {
		return screenResolution;
	}

	Point getCameraResolution() {
		return cameraResolution;
	}

	int getPreviewFormat() {
		return previewFormat;
	}

	String getPreviewFormatString() {
		return previewFormatString;
	}

	private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size current = parameters.getPreviewSize();
		if (sizes == null || sizes.isEmpty()) {
			return new Point(current.width, current.height);
		}
		float screenRatio = (float) screen.x / screen.y;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			float diff = Math.abs((float) size.width / size.height - screenRatio);
			// 比例相同时取更大的尺寸，但不超过屏幕
			if (size.width <= screen.x && (diff < bestDiff || (diff == bestDiff && size.width > best.width))) {
				best = size;
				bestDiff = diff;
			}
		}
		if (best == null) {
			best = current;
		}
		return new Point(best.width, best.height);
	}
}
