/*
 * Callback for deleting a record, given its list position and the record itself.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface OnRecordDeleteListener {

	public void onRecordDelete(final int position, final ContactRecord record);
	
}
