/*
 * Reacts to time-cursor events from the bucket adapter. It merges rows up or down, opens a
 * TimeRangeDialog on a tap, and on a long touch shows the scroll time setter over a dimmed back
 * layout.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class TimeCursorListener implements TimeCursorCallback {

	@Override
	public final void onMergeUp(int position) {
		fragment.adapter.mergeUp(position);
	}

	@Override
	public final void onTimeCursorChanged(int position, int minutes) {
		// The first and last rows are skipped; for the others the dialog limits the time to
		// between the row's start and end.
		if (position == 0 || position == fragment.adapter.getCount() - 1) return;
		
		// Saved so that TimeSetListener knows which row the dialog's result belongs to.
		fragment.selectedIndex = position;
		
		int start = fragment.adapter.getStartMinutes(position);
		int end = fragment.adapter.getEndMinutes(position);
		// Minutes since midnight are split for the picker: 570 becomes hour 9, minute 30.
		TimeRangeDialog dialog = new TimeRangeDialog(fragment, fragment.context, minutes / 60, minutes % 60);
		dialog.setRange(start / 60, start % 60, end / 60, end % 60);
		dialog.show();
	}

	@Override
	public final void onMergeDown(int position) {
		fragment.adapter.mergeDown(position);
	}

	@Override
	public final void onTimeCursorLongTouch(int position, int time) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "TimeCursorCallback.onTimeCursorLongTouch" + String.valueOf(position));
		if (position == 0 || position == fragment.adapter.getCount() - 1) return;
		
		fragment.timeScrollView.setRange(position, fragment.adapter.getStartMinutes(position), fragment.adapter.getEndMinutes(position), time);
		
		// Dims the back to 0.2 and fades the setter in to 0.8; TimeScrollEventListener runs the
		// reverse.
		fragment.backLayout.startAnimation(fragment.createFadeAnimation(fragment.backLayout, 1.0f, 0.2f));
		fragment.timeScrollView.startAnimation(fragment.createFadeAnimation(fragment.timeScrollView, 0.0f, 0.8f));
	}
	
	final NoDisturbFragment2 fragment;
	
	public TimeCursorListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
