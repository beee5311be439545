/*
 * Declares a callback that takes a string result and a separate no-argument callback, onDone.
 */
package renrotec;

public interface ResultCallback2 {
	void onResult(String result);
	void onDone();
}
