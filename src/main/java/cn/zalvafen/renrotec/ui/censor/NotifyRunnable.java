package cn.zalvafen.renrotec.ui.censor;

/**
 * Asks censorLoader to load, passing the activity.
 */
class NotifyRunnable implements Runnable {
    final PhoneCensorActivity activity;

    NotifyRunnable(PhoneCensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.censorLoader.load(this.activity);
    }
}
