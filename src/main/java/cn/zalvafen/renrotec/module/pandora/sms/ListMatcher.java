package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.Context;

import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.PandoraTag;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

import java.util.List;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallRecordFacade;
import renrotec.Logger;

public class ListMatcher {
	public static BlacklistManager blackListStore;
	public static BlacklistRepository whiteListStore;
	public static CallRecordFacade keywordStore;

	public synchronized static boolean containsKeyword(Context ctx, String smsBody) {
		keywordStore = CallRecordFacade.getInstance(ctx);
		boolean matched = false;
		List<PandoraTag> keywords = keywordStore.getKeywordEntries();// 关键词库
		if (keywords != null) {
			for (int i = 0; i < keywords.size(); i++) {
				if (smsBody.contains(keywords.get(i).text)) {
					return true;
				}
			}

		}
		return matched;
	}

	public synchronized static boolean isBlacklisted(String number, Context ctx) {

		blackListStore = BlacklistManager.getInstance(ctx);
		Logger.logDebug("smsguard", "--------------------exitsBlackList");
		List<TaggedRecord> blocked = blackListStore.getAllBlacklist();/*
		 * 黑名单
		 */
		if (blocked != null) {
			for (int i = 0; i < blocked.size(); i++) {
				TaggedRecord block = blocked.get(i);
				Logger.logDebug("smsguard", "--------------exitsBlackList"
						+ block.phoneNumber);
				Logger.logDebug("smsguard", "--------------exitsBlackList"
						+ number);
				if (block.phoneNumber.equals(number)) {
					if (block.blockedType != 2)
						return true;
				}
			}
		}
		return false;
	}

	public synchronized static boolean isWhitelisted(String number, Context ctx) {
		whiteListStore = BlacklistRepository.getInstance(ctx);
		List<PandoraSubRecord> white = whiteListStore.getAllWhitelistEntries();
		if (white != null) {
			for (int i = 0; i < white.size(); i++) {
				if (white.get(i).phoneNumber.equals(number))
					return true;
			}
		}
		return false;
	}
}
