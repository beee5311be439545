/*
 * Receives time cursor row events: changes and long touches with a minute count, and requests to
 * merge neighbouring buckets.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface TimeCursorCallback {
	void onTimeCursorChanged(int cursorId, int totalMinutes);

	/**
	 * 长按
	 */
	void onTimeCursorLongTouch(int cursorId, int totalMinutes);

	/**
	 * 向上合并
	 */
	void onMergeUp(int cursorId);

	/**
	 * 向下合并
	 */
	void onMergeDown(int cursorId);
}
