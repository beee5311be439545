/*
 * Callback pair for the outcome of a storage clean started by cleanStorage.
 */
package renrotec;

public interface OptimizeRemoveListener {
    public abstract void onResult(OptimizeParameters optimizeparameters);
    public abstract void onDone();
}
