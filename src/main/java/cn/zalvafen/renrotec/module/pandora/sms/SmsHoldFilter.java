package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.Context;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.pandora.PandoraDetail;

import renrotec.ContactManager2;
import renrotec.Logger;

public class SmsHoldFilter {
	private static SmsFilter holdRules;

	public static boolean shouldHoldSms(Context ctx, PandoraDetail message,
			boolean needKeyword) {
		PandoraConfig configuration = ConfigManager
				.createPandoraConfiguration(ctx);
		int mode = configuration.getBlockMode();

		boolean hold = false;
		Logger.logDebug("smsguard", "holdMsg--------------0");
		if (holdRules == null) {
			holdRules = SmsFilter.getInstance(ctx);
		}
		Logger.logDebug(SmsReceiver.TAG, "onReceive sms-----------------holdMsg2");
		String number = message.getAddress();
		if (holdRules.checkServiceNumber(number) == false) {
			Logger.logDebug("smsguard", "------------------------" + mode);
			switch (mode) {
			case 0:
				hold = ListMatcher.isBlacklisted(message.getAddress(), ctx);
				if (hold == true) {
					Logger.logDebug("smsguard",
							"------------------------智能拦截模式");
				} else {// 不在黑名单中

					hold = !holdRules.isWhitelisted();
					hold = hold && !ListMatcher.isWhitelisted(message.getAddress(), ctx);
					hold = hold && !holdRules.isCleanNumber();
					hold = hold && !holdRules.hasSentSmsToSender();
					hold = hold && !holdRules.isFiltered();
					hold = hold && (holdRules.getServiceType() != 0);
					hold = hold && !SmsTextMatcher.isSpecialSender(number);
					if (hold) {
						if (needKeyword) {
							hold = holdRules.isSpamSms(message.getBody())
									|| ListMatcher.containsKeyword(ctx,
											message.getBody());
						} else
							return true;
					}
				}
				break;
			case 1:
				hold = ListMatcher.isBlacklisted(message.getAddress(), ctx);
				break;
			case 2:
				hold = !holdRules.isCleanNumber();
				break;
			case 3:
				hold = true;
				break;
			case 5:
				hold = !ListMatcher.isWhitelisted(message.getAddress(), ctx);
				break;
			default:
				break;
			}

			if (hold) {
				hold &= saveBlockedRecord(ctx, message, mode);
			}
		}
		return hold;
	}

	public static boolean saveBlockedRecord(Context ctx, PandoraDetail message,
			int reason) {
		boolean result = true;
		if (message.getTag() != null && !message.getTag().equals("")) {
			return true;
		}
		result = false;
		String hintText = ContactManager2.getInstance(ctx).getContactName(
				message.getAddress());

		message.setAddress(message.getAddress());
		message.setDate(System.currentTimeMillis());
		message.setWidth(0);
		message.setContactName(hintText);
		message.setHeight(reason);
		Logger.logDebug("smsguard",
				"------------拦截的短信数据插入到数据库-------------");
		result = SmsHistoryWriter.getInstance(ctx).saveRecord(message);

		return result;
	}
}
