/*
 * Lists the events the editor fragment reports: a cancel, the addition or update of a task, and a
 * chosen time bucket.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface NoDisturbCallback {
	public void onCancel();
	public void onAdd(NDTaskEntity settings);
	public void onBucketSelected(NDTimeBucket bucket);
	public void onUpdate(NDTaskEntity settings);
}
