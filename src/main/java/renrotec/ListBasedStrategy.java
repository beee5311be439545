package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.TaggedRecord;

public class ListBasedStrategy extends CallBlocker {
    private static ListBasedStrategy instance;
    private BlacklistManager blacklistManager;

    private ListBasedStrategy(Context context) {
        this.blacklistManager = BlacklistManager.getInstance(context);
    }

    public static ListBasedStrategy getInstance(Context ctx) {
        if (instance == null && ctx == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new ListBasedStrategy(ctx);
        }
        return instance;
    }

    @Override
    public boolean shouldBlock(Context ctx, String phoneNumber) {
        TaggedRecord record = this.blacklistManager.getBlacklistEntry(phoneNumber);
        // Only blacklist entries with blocked type 2 or 3 block. Unknown numbers and other types
        // let the call through, and the entry's name becomes the history tag.
        if (record == null || !(record.blockedType == 3 || record.blockedType == 2)) {
            return false;
        }
        return blockCall(ctx, phoneNumber, 1, record.contactName);
    }
}
