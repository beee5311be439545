package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.TaggedRecord;

public class ListBasedStrategy extends CallBlocker {
    private static ListBasedStrategy instance;
    private BlacklistManager blacklistDb2;

    private ListBasedStrategy(Context context) {
        this.blacklistDb2 = BlacklistManager.getInstance(context);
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
        TaggedRecord record = this.blacklistDb2.getBlacklistEntry(phoneNumber);
        // Only blacklist entries with rank 2 or 3 block. Unknown numbers and other ranks let the
        // call through, and the entry's name becomes the history tag.
        if (record == null || !(record.rank == 3 || record.rank == 2)) {
            return false;
        }
        return blockCall(ctx, phoneNumber, 1, record.title);
    }
}
