/*
 * Blocks every call whose number has no entry in the whitelist repository, as a lazily created
 * singleton CallBlocker. Numbers found in the repository pass unblocked. All others go to
 * blockCall with code 5 and no name, and its result is returned.
 */
package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.PandoraSubRecord;

/**
 * 拦截非联系人来电
 */
public class UnknownNumberFilter extends CallBlocker {
	private static UnknownNumberFilter instance;
	private BlacklistRepository whitelistRepository;
	
	/**
	 * 构造方法
	 * @param context
	 */
	private UnknownNumberFilter(Context context) {
		whitelistRepository = BlacklistRepository.getInstance(context);
	}
	
	/**
	 * 单例模式
	 * @param context
	 * @return
	 */
	public static UnknownNumberFilter getInstance(Context context) {
		// A null context is rejected only before the instance exists; afterwards the argument is
		// ignored.
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new UnknownNumberFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldBlock(Context context, String callerNumber) {
		boolean blockSucceed = false;
		
		PandoraSubRecord entry = whitelistRepository.getWhitelistEntry(callerNumber);
		if (entry != null) {//联系人不拦截
			return blockSucceed;
		}
		
		//非联系人拦截
		blockSucceed = blockCall(context, callerNumber, 5, null);
		return blockSucceed;
	}
}
