/*
 * Receives the start and end, in minutes, chosen on a time scroll view.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface TimeScrollCallback {
	void onTimeScrollSet(int startMinutes, int endMinutes);
}
