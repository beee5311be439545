/*
 * Receives a kill run's start and finish through a result Handler; ProcessKillTask calls
 * clearProgress directly with each process's bytes.
 */
package renrotec;

public interface OptimizeProgressListener {
    public abstract void onOptimizing();
    public abstract void onOptimizeComplete(OptimizeParameters optimizeparameters);
    public abstract void clearProgress(long freedBytes);
}
