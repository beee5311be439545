/*
 * onLoading and onLoadComplete arrive through ProcessLoadHandler, but onLoadProgress is called
 * from the worker thread for each item as it is added.
 */
package renrotec;

import java.util.ArrayList;

public interface ProcessLoadListener {
	public abstract void onLoading();
	public abstract void onLoadProgress(ProcessItem process);
	public abstract void onLoadComplete(ArrayList<ProcessItem> processlist, OptimizeParameters optImizeparameters);
}
