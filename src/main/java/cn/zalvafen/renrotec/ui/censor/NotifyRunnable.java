package cn.zalvafen.renrotec.ui.censor;

/**
 * Asks censorLoader to load the safety items, passing the activity as listener.
 */
class NotifyRunnable implements Runnable {
    final PhoneCensorActivity activity;

    NotifyRunnable(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.censorLoader.loadSaftItems(this.activity);
    }
}
