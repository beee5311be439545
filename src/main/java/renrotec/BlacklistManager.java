/*
 * Keeps one shared blacklist store that passes each call on to the BlacklistManager2 data object.
 * addBlacklistEntry is the only method that reshapes its input. Lookups such as isBlacklisted and
 * removeBlacklistNumber pass the number through unchanged, so callers must clean numbers the same
 * way for them to match stored rows.
 */
package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.TaggedRecord;

import java.util.List;

public class BlacklistManager implements IndexedLookup<TaggedRecord> {

    private static BlacklistManager instance;
    private BlacklistManager2 blacklistDao;

    private Context context;

    private BlacklistManager(Context context) {
        this.context = context;
        blacklistDao = BlacklistManager2.getInstance(context);
    }

    /**
     * Once the instance exists, later calls ignore mContext. A null Context on the first call goes
     * straight to the constructor.
     */
    public static BlacklistManager getInstance(Context mContext) {
        if (instance == null)
            instance = new BlacklistManager(mContext);
        return instance;
    }

    @Override
    public long delete(int id) {
        return blacklistDao.deleteBlacklistById(id);
    }

    /**
     * Rewrites tmp.phoneNumber in place before the lookup, e.g. "+86 138-0000-0000" becomes
     * "13800000000". Returns 0 without inserting when the number is already stored.
     */
    public long addBlacklistEntry(TaggedRecord tmp) {
        tmp.phoneNumber = tmp.phoneNumber.replace("+86", "");
        tmp.phoneNumber = tmp.phoneNumber.replaceAll(" ", "");
        tmp.phoneNumber = tmp.phoneNumber.replaceAll("-", "");
        // This check runs after spaces and dashes are gone, so "0086 138..." is also caught.
        // replace drops every occurrence of the prefix, not just the leading one.
        if (tmp.phoneNumber.startsWith("0086"))
            tmp.phoneNumber = tmp.phoneNumber.replace("0086", "");
        TaggedRecord exist = blacklistDao.queryBlacklistEntry(tmp.phoneNumber);
        if (exist != null)
            return 0;
        return blacklistDao.insertBlacklistEntry(tmp);
    }

    public TaggedRecord getBlacklistEntry(String phoneNumber) {
        return blacklistDao.queryBlacklistEntry(phoneNumber);
    }

    public List<TaggedRecord> getAllBlacklist() {
        return blacklistDao.getAllBlacklistEntries();
    }

    public long updateBlacklistEntry(TaggedRecord entry) {
        return blacklistDao.updateBlacklistEntry(entry);
    }

    public boolean isBlacklisted(String phoneNumber) {
        return getBlacklistEntry(phoneNumber) != null;
    }

    /**
     * The data object's delete result is discarded, and callers always get 0.
     */
    public long removeBlacklistNumber(String phoneNumber) {
        blacklistDao.deleteBlacklistByPhone(phoneNumber);
        return 0;
    }
}
