package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.ScanCallback;
import cn.zalvafen.renrotec.module.virus.VirusManager;

import java.util.ArrayList;

/**
 * Of the ScanCallback methods, only onEntryFound does anything. It forwards to the listener given to
 * the constructor; every other callback is empty.
 */
public class VirusScanPresenter implements ScanCallback {

	private VirusItemListener listener;

	private Context context;

	public VirusScanPresenter(Context context, VirusItemListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onScanStarted() {

	}

	@Override
	public void onScanStopped() {

	}

	@Override
	public void onScanComplete() {

	}

	@Override
	public void onScanPaused() {

	}

	@Override
	public void onNetworkError() {

	}

	@Override
	public void onCancelled() {

	}

	@Override
	public void onEntryUpdated(InstallAPKEntry entry) {

	}

	@Override
	public void onEntryFound(int index, InstallAPKEntry entry) {
		// This uses the constructor's listener, not the one passed to the load methods.
		listener.onEntry(index, entry);
	}

	@Override
	public void onEntriesLoaded(ArrayList<InstallAPKEntry> list, int result) {

	}

	@Override
	public void onListReady() {

	}

	@Override
	public void onCloudScanStarted() {

	}

	@Override
	public void onSdScanStarted() {

	}

	@Override
	public void onCloudDialogRequested() {

	}

	@Override
	public void onInitializing() {

	}

	/**
	 * Runs synchronously on the caller's thread, so onEnd fires only after every item has been
	 * added.
	 */
	public void loadVirusItems(VirusItemListener listener) {
		listener.onScanStart();
		VirusItemLoader.getInstance(context).loadItems(listener);
		listener.onEnd();
	}

	/**
	 * onReady runs as soon as startScan returns and the flagged entries are loaded. It does not
	 * wait for onEntriesLoaded, which is empty here.
	 */
	public void loadSaftItems(VirusItemListener listener) {
		VirusManager manager = new VirusManager(context, this);
		manager.startScan(this, 1, null);
		CursorSaftLoader.getInstance(context).loadItems(listener);
		listener.onReady();

	}

}
