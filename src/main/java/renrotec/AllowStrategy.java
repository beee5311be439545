package renrotec;

import android.content.Context;

public class AllowStrategy extends CallBlocker {
    private static AllowStrategy instance;

    private AllowStrategy(Context context) {

    }

    public static AllowStrategy getInstance(Context context) {
        if (instance == null && context == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new AllowStrategy(context);
        }
        return instance;
    }

    /**
     * Never blocks, so blockCall is never reached and no history is written.
     */
    @Override
    public boolean shouldBlock(Context ctx, String phoneNumber) {
        return false;
    }

}
