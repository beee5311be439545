/*
 * Declares the single no-argument callback that SystemDialogWatcher holds as its listener.
 */
package renrotec;

public interface SystemDialogListener {
	public void onSystemDialogClosed();
}
