package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.PandoraSubRecord;

import java.util.List;

/**
 * Stores entries through WhitelistDao. Numbers are normalised only when added, so lookups and
 * deletes must pass the normalised form.
 */
public class BlacklistRepository implements IndexedLookup<PandoraSubRecord> {

    private static BlacklistRepository instance;
    private Context context;

    private WhitelistDao whitelistDao;

    private BlacklistRepository(Context context) {
        whitelistDao = WhitelistDao.getInstance(context);
        this.context = context;
    }

    public static BlacklistRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BlacklistRepository(context);
        }
        return instance;
    }

    /**
     * Removes the entry with this id and returns what the DAO's deleteEntry returns.
     */
    @Override
    public long delete(int id) {
        return whitelistDao.deleteEntry(id);
    }

	/**
	 * Normalises the entry's own phoneNumber in place, e.g. "+86 138-0000-0000" becomes
	 * "13800000000". Returns 0 when the number is already stored.
	 */
	public long addWhitelistEntry(PandoraSubRecord entry) {
        entry.phoneNumber = entry.phoneNumber.replace("+86", "");
        entry.phoneNumber = entry.phoneNumber.replace(" ", "");
        entry.phoneNumber = entry.phoneNumber.replace("-", "");
		if (whitelistDao.findByPhoneNumber(entry.phoneNumber) != null) {
            return 0;
        }
        return whitelistDao.insertEntry(entry);
    }

	public PandoraSubRecord getWhitelistEntry(String phoneNumber) {
        return whitelistDao.findByPhoneNumber(phoneNumber);
    }

	public List<PandoraSubRecord> getAllWhitelistEntries() {
        return whitelistDao.getAll();
    }

	public long updateWhitelistEntry(PandoraSubRecord entry) {
        return whitelistDao.updateEntry(entry);
    }

    /**
     * Matches the stored string exactly, so a "+86", space or hyphen in the argument prevents a
     * match.
     */
    public boolean isWhitelisted(String phoneNumber) {
		return getWhitelistEntry(phoneNumber) != null;
    }

    public long deleteWhitelistEntry(String phoneNumber) {
        return whitelistDao.deleteByPhoneNumber(phoneNumber);
    }

}
