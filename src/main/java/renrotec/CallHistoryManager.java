/*
 * Wraps CallHistoryDao as one shared manager for stored call records and tells one optional
 * HarassHistoryCallback when records are saved or deleted. The first getInstance call must supply
 * a non-null Context; later calls may pass null and still get the existing instance. setListener
 * stores a single callback and removeListener clears it. Updates, mark-read and queries never
 * notify it.
 */
package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.ui.harass.HarassHistoryCallback;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryManager {

	private static CallHistoryManager instance;
	private CallHistoryDao historyDao;

	HarassHistoryCallback listener;

	private CallHistoryManager(Context c) {
		historyDao = CallHistoryDao.getInstance(c);
	}

	public static CallHistoryManager getInstance(Context c) {
		if (instance == null && c == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		} else if (instance == null)
			instance = new CallHistoryManager(c);
		return instance;
	}

	public long deleteById(int id) {
		return historyDao.deleteById(id);
	}

	/**
	 * 向CallHistory数据库表的中增加探测到的通话数据
	 * 
	 * @param callHistory
	 *            探测到的通话数据
	 * @return 行ID
	 */
	public long saveHistory(CallHistory callHistory) {
		long id = historyDao.insert(callHistory);
		if (listener != null) {
			// The row ID is written back only when a listener exists, so without one
			// callHistory.id keeps its old value. The long row ID is narrowed to int here.
			callHistory.id = (int) id;
			listener.onCallSaved(callHistory);
		}
		return id;
	}

	public List<CallHistory> findHistoryByNumber(String number) {
		return historyDao.queryByAddress(number);
	}

	public void markAllRead() {
		historyDao.markAllRead();
	}

	public void setListener(HarassHistoryCallback callback) {
		listener = callback;
	}

	/**
	 * Deletes the listed rows, then signals onHistoryDeleted to the listener.
	 */
	public void deleteHistoryList(List<CallHistory> history) {
		historyDao.deleteAll(history);
		// The listener gets no list of what was removed, only a signal that deletion ran.
		if (listener != null)
			listener.onHistoryDeleted();
	}

	public long updateHistory(CallHistory history) {
		return historyDao.update(history);
	}

	public ArrayList<CallHistory> getAllHistory() {
		return historyDao.queryAllDescending();
	}

	public List<CallHistory> getUnreadHistory() {
		return historyDao.queryUnread();
	}

	public int countUnread() {
		return historyDao.countUnread();
	}

	public void removeListener() {
		listener = null;
	}

}
