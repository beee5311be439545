/*
 * Callback that reports whether a commit was submitted.
 */
package cn.com.veltavia.renrotec.countdown;

public interface CommitCallback {

	public void onCommit(boolean isSubmit);
}
