/*
 * Callback for removing or selecting a TaskBucketContact.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface ContactListener {
	public void onRemove(TaskBucketContact contact);
	public void onSelect(TaskBucketContact contact);
}
