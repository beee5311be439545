/*
 * Callbacks for loadInstalledPackages, delivered through ProcessListHandler on the Handler's
 * thread.
 */
package renrotec;

import java.util.ArrayList;

public interface ProcessListLoadListener {
    public abstract void onLoadStart();
    public abstract void onListLoaded(ArrayList<ProcessItem> arraylist, OptimizeParameters optimizeparameters);
}
