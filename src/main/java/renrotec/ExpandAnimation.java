/*
 * Slides a LinearLayout child in or out by animating its bottom margin from the current value to a
 * computed end value. A view starting at margin 0 ends at minus its measured height and is then
 * set GONE. Any other start margin ends at 0 with the view left visible. Example: height 120,
 * start 0 gives -60 at half time and -120 at the end.
 */
package renrotec;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ExpandAnimation extends Animation {
	private View target; 
	private LinearLayout.LayoutParams layoutParams;
	private int startMargin; 
	private int endMargin; 
	private boolean startsHidden = false; 
	private boolean finished = false;
	
	public ExpandAnimation(View view, int duration) {
		setDuration(duration);
		target = view;
		// This cast requires the view to sit in a LinearLayout, or it throws ClassCastException.
		layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
		startsHidden = layoutParams.bottomMargin == 0;
		startMargin = layoutParams.bottomMargin;
		// Two zero MeasureSpecs mean UNSPECIFIED, so the measured height is the content's natural
		// height.
		target.measure(0, 0);
		endMargin = (startMargin != 0) ? 0
				: (0 - view.getMeasuredHeight());
		target.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			if (interpolatedTime < 1.0f) {
				layoutParams.bottomMargin = startMargin
						+ (int) ((endMargin - startMargin) * interpolatedTime);
				Log.i("ExpandAnimation", "mViewLayoutParams.bottomMargin ="
						+ layoutParams.bottomMargin);
				// inform view its margin is changed
				target.requestLayout();
			} else if (!this.finished) {
				layoutParams.bottomMargin = endMargin;
				target.requestLayout();
				// hide view for laying out
				if (startsHidden) {
					target.setVisibility(View.GONE);
				}
				this.finished = true;
			}
	}
}
