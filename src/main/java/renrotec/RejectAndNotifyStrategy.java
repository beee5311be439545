package renrotec;

import android.content.Context;

public class RejectAndNotifyStrategy extends CallBlocker {
    private static RejectAndNotifyStrategy instance;

    private RejectAndNotifyStrategy(Context context) {

    }

    /**
     * A context is required only on the first call, and later calls may pass null. The constructor
     * ignores it.
     */
    public static RejectAndNotifyStrategy getInstance(Context ctx) {
        if (instance == null && ctx == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new RejectAndNotifyStrategy(ctx);
        }
        return instance;
    }

    /**
     * Always tries to end the call, recording reason 3.
     */
    @Override
    public boolean shouldBlock(Context ctx, String phoneNumber) {
        return blockCall(ctx, phoneNumber, 3, null);
    }
}
