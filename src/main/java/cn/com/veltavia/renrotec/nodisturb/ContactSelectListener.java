/*
 * Receives confirm, cancel and each background-loaded contact from the contact-select screen.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface ContactSelectListener {

	void onContactEditConfirm();

	void onChoiceAdded(TaskBucketContact bucketContact);

	void onEditCancelled();

}
