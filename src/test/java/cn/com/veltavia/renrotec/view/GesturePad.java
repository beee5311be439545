package cn.com.veltavia.renrotec.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** Test helper: draws a pattern ("0124": cells 0..8, row by row) on the gesture views with a finger. */
public final class GesturePad {

	public static void draw(Activity activity, int containerId, String pattern) {
		View view = ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
		if (view.getWidth() == 0) {
			view.layout(0, 0, 480, 720);
		}
		int iw = ((NinePointLineViewSetAndOpen) view).indicatorWidth;
		int w = view.getWidth(), h = view.getHeight();
		int space = (w - iw * 3) / 4;
		int top = Math.max(0, (h - iw * 3 - space * 2) / 2);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < pattern.length(); i++) {
			int cell = pattern.charAt(i) - '0';
			float x = space + (cell % 3) * (iw + space) + iw / 2;
			float y = top + (cell / 3) * (iw + space) + iw / 2;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
