/*
 * Lets the user drag the attribution floating window. Each move adds the raw-pointer delta since
 * the previous event to the shared static layout params and reapplies them. Releasing saves the
 * final position to preferences as lastx and lasty.
 */
package cn.zalvafen.renrotec.service;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.zalvafen.renrotec.SecurityApplication;

class FloatingWindowDragListener implements View.OnTouchListener
{
	/**
	 * Raw screen coordinates of the last handled event, reset after each move so deltas do not
	 * accumulate.
	 */
	int startRawX;
	int startRawY;
	final AttributionFloatingWindowService service;

	FloatingWindowDragListener(AttributionFloatingWindowService s)
	{
		service = s;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			startRawX = (int) event.getRawX();
			startRawY = (int) event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			int newRawX = (int) event.getRawX();
			int newRawY = (int) event.getRawY();
			// Example: down at x 100 and a move to 130 shift the window by 30; a further move to
			// 135 adds 5.
			int deltaX = newRawX - startRawX;
			int deltaY = newRawY - startRawY;
			AttributionFloatingWindowService.windowParams.x += deltaX;
			AttributionFloatingWindowService.windowParams.y += deltaY;
			SecurityApplication.mWindowManager.updateViewLayout(AttributionFloatingWindowService.floatingView, AttributionFloatingWindowService.windowParams);
			startRawX = (int) event.getRawX();
			startRawY = (int) event.getRawY();
			break;

		case MotionEvent.ACTION_UP:
			SharedPreferences.Editor editor = service.prefs.edit();
			editor.putInt("lastx", AttributionFloatingWindowService.windowParams.x);
			editor.putInt("lasty", AttributionFloatingWindowService.windowParams.y);
			editor.commit();
			break;
		}
		// Returning true consumes every event, so the view's own touch handling does not run for
		// them.
		return true;
	}
}
