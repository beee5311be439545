/*
 * Callback that receives each SoftEntry as it is found or completed.
 */
package cn.zalvafen.renrotec.module.softmanager;

public interface SoftEntryListener {
	void onEntry(SoftEntry entry);
}
