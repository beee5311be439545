package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.PandoraCounter;

public class RecordStore {
	private NumberRemarkDao store;
	private static RecordStore instance;
	private RecordStore (Context context) {
		store = NumberRemarkDao.getInstance(context);
	}
	/**
	 * Creates the shared store on first use. A null context throws only while no instance exists;
	 * later calls ignore the argument.
	 */
	public static RecordStore getInstance(Context ctx) {
		if (instance == null && ctx == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new RecordStore(ctx);
		}
		return instance;
	}
	public long insert(PandoraCounter record) {
		return store.addRemark(record);
	}
	public PandoraCounter findByNumber(String number) {
		return store.findRemark(number);
	}
	public long update(PandoraCounter remark) {
		return store.updateRemark(remark);
	}
}
