/*
 * Decides whether an incoming call is blocked, using the blacklist and a configuration flag, as a
 * lazily created singleton CallBlocker. A caller that fails the phone-number check is blocked with
 * code 7 and the private-number label when the hide-number setting is on. Otherwise a blacklist
 * record whose blockedType is 2 or 3 is blocked with code 0 and the record's contact name, and
 * every other caller passes.
 */
package renrotec;

import android.content.Context;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

/**
 * 过滤传统黑名单中的来电
 */
public class CallBlockFilter extends CallBlocker {
	private static CallBlockFilter instance;
	private BlacklistManager blockListManager;
	private PandoraConfig blockConfig;
	
	/**
	 * 构造方法
	 * @param context
	 */
	private CallBlockFilter(Context context) {
		blockListManager = BlacklistManager.getInstance(context);
		blockConfig = ConfigManager.createPandoraConfiguration(context);
	}
	
	/***
	 * 单例模式
	 * @param context
	 * @return
	 */
	public static CallBlockFilter getInstance(Context context) {
		// A null context is rejected only before the instance exists; after that, any context,
		// including null, is ignored.
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new CallBlockFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldBlock(Context context, String callerNumber) {
		boolean blockSucceed = false;
		
		//检测是否为隐藏号码
		if (PhoneNumberValidator.isNotPhoneNumber(callerNumber) && blockConfig.isHideNumber()) {
			blockSucceed = blockCall(context, callerNumber, 7, context.getString(R.string.private_phone));
			return blockSucceed;
		}

		// Callers that fail the number check also reach this lookup when the hide-number setting
		// is off.
		TaggedRecord record = blockListManager.getBlacklistEntry(callerNumber);
		if (record != null) {
			// Only blocked types 2 and 3 block; other types and numbers not in the list return false.
			if (record.blockedType == 3 || record.blockedType == 2) {
				blockSucceed = blockCall(context, callerNumber, 0, record.contactName);
			}
		}
		
		return blockSucceed;
	}
}
