/*
 * Receives status rows from the loaders through addEnabledItem and addDisabledItem, and scan
 * events from VirusScanPresenter.
 */
package renrotec;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

public interface VirusItemListener {
	
	public void onEntry(int index, InstallAPKEntry entry);
	
	public void onScanStart();
	
	public void onEnd();
	
	public void onReady();
	
	public void addDisabledItem(AppInfo2 item);
	
	public void addEnabledItem(AppInfo2 item);
	
}
