/*
 * Closes the guide dialog when a finger lifts, or the gesture is cancelled, while the last page is
 * selected.
 */
package cn.com.veltavia.renrotec.guide;

import android.view.MotionEvent;
import android.view.View;

final class GuidePagerTouchListener implements View.OnTouchListener {
    final GuideDialog guideDialog;

    GuidePagerTouchListener(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // With three pages the close fires when currentPage is 2. With a single page, as for
            // the news guide, any lift closes it at once.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // releasing the finger on the last page closes the guide
                if (guideDialog.currentPage == guideDialog.adapter.getCount() - 1)
                    guideDialog.onBackPressed();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the ViewPager, so swiping still works.
        return false;
    }
}
