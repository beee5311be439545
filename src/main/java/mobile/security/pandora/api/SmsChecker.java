package mobile.security.pandora.api;

import android.content.Context;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mguard.SysProvider;

import mobile.security.database.SMSBlockLogDal;
import mobile.security.pandora.entity.SmsEntity;

/**
 * Detects split messages marked "(n/m)" at the start or end of the body.
 */
public class SmsChecker {
	/**
	 * 24 × 3,600,000 = 86,400,000 ms; the l suffix keeps the product long.
	 */
	public static long day = 24* 3600000l;

	/**
	 * Needs a part marker in content. Returns true when a blocked message from the same number,
	 * less than a day old, has the same total and the inbox holds no message from that number, or
	 * holds an older marked message with that total from the last day. The loop stops at the
	 * first marked blocked entry older than a day.
	 */
	public static boolean shouldBeIntercepted(Context context, String number, String content) {
		SMSBlockLogDal smsBlockLogDal = SMSBlockLogDal.getInstance(context);
		String separator = getMsgSeparatorCharacter(content);
		if (!separator.equals("")) {
			int[] counts = getMsgCountsBySeparatorCharacter(separator);
			List<SmsEntity> smsBlockList = smsBlockLogDal.getSmsBlockList(number);
			for (int i = smsBlockList.size() - 1; i >= 0; i--) {
				String blockSeparator = getMsgSeparatorCharacter(smsBlockList.get(i).getBody());
				if (!blockSeparator.equals("")) {
					if (smsBlockList.get(i).date + day < System.currentTimeMillis())
						break;
					int[] blockCounts = getMsgCountsBySeparatorCharacter(blockSeparator);
					// Only totals are compared, so "(2/3)" matches "(1/3)".
					if (counts[1] == blockCounts[1]) {
						List<SmsEntity> smsListInByNumber = SysProvider.createSmsMmsProvider(context).getSmsListInByNumber(number);
						if (smsListInByNumber.size() > 0) {
							for (int j = smsListInByNumber.size() - 1; j >= 0; j--) {
								String inboxSeparator = getMsgSeparatorCharacter(smsListInByNumber.get(j).getBody());
								if (!inboxSeparator.equals("")) {
									if (smsListInByNumber.get(j).date + day < System.currentTimeMillis())
										break;
									int[] inboxCounts = SmsChecker.getMsgCountsBySeparatorCharacter(inboxSeparator);
									if (inboxCounts[1] == counts[1] && smsListInByNumber.get(j).date < smsBlockList.get(i).date) {
										return true;
									}
								}
							}
						} else {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * "2/3" gives {2, 3}. Non-digit parts throw NumberFormatException.
	 */
	public static int[] getMsgCountsBySeparatorCharacter(String separatorCharacter) {
		String[] parts = separatorCharacter.split("/");
		int[] counts = new int[parts.length];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = Integer.parseInt(parts[i]);
		}
		return counts;
	}

	public static String getMsgSeparatorCharacter(String content) {
		// Only single digits match. "(1/2)Hi" gives "1/2", "Hi(2/2)" gives "2/2" and "(10/12)Hi"
		// gives "". A start marker wins over an end marker.
		Pattern p = Pattern.compile("(^\\(([\\d]/[\\d])\\))?.+?(\\(([\\d]/[\\d])\\))?$");
		Matcher m = p.matcher(content);
		String str;
		if (m.find()) {
			str = m.group(2);
			if (str != null) {
				return str;
			} else {
				str = m.group(4);
				if (str != null) {
					return str;
				}
			}
		}
		return "";
	}
}
