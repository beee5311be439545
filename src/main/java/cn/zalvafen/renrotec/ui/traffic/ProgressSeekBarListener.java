/*
 * Keeps TrafficSettingActivity's warning percentage in step with a seek bar: each of the three
 * callbacks copies the bar's progress into warnPercent, shows it on seekBarLabel and raises
 * percentChanged, so merely touching the bar marks the value as changed.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.widget.SeekBar;

/**设置滑动条监听事件**/
class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final TrafficSettingActivity activity;
	ProgressSeekBarListener(TrafficSettingActivity a) {
		activity = a;
	}

	@Override
	public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
		activity.warnPercent = s.getProgress();
		// Progress 80 gives label text "80%".
		activity.seekBarLabel.setText(activity.warnPercent + "%");
		activity.percentChanged = true;
	}

	@Override
	public void onStartTrackingTouch(SeekBar s) {
		activity.warnPercent = s.getProgress();
		activity.seekBarLabel.setText(activity.warnPercent + "%");
		activity.percentChanged = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar s) {
		activity.warnPercent = s.getProgress();
		activity.seekBarLabel.setText(activity.warnPercent + "%");
		activity.percentChanged = true;
	}

}
