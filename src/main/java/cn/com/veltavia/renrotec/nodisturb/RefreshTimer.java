package cn.com.veltavia.renrotec.nodisturb;

/**
 * Refresh task list item on current time.
 */
final class RefreshTimer extends Thread {
    final NDListFragment fragment;

    /**
     * The interval time between two refresh of list item.
     */
    private final int intervalMs;

    /**
     * The state to control when timer stopped
     */
    private volatile boolean running;

    /**
     * Constructor.
     *
     * @param f The fragment this timer is for.
     */
    RefreshTimer(final NDListFragment f) {
        super();
        fragment = f;
        // One refresh per second. The first refresh comes one interval after start.
        intervalMs = 1000;
        running = true;
    }

    /**
     * Stop timer.
     */
    public final void stopRefreshing() {
        // Takes effect only after the current sleep, so up to one interval later.
        running = false;
    }

    @Override
    public final void run() {
        while (running) {
            try {
                Thread.sleep(intervalMs);
                fragment.updateTime();
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
