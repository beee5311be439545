/*
 * Decides whether an incoming SMS should be blocked, and records each blocked one through
 * SmsHandler. holdMSG is the entry point. It first passes any sender for which db.exits(address,
 * 0) is true, then checks the service switch, the weekday and time-of-day window, and the
 * configured block type. Each block type combines checks against ContactDal, bundled number files,
 * the phone's contacts, call log and sent messages, and keyword regexes. isServiceNumber must run
 * before the block-type checks for a message, because it fills the static mNumber, mFullNumber and
 * isStartWith12520 fields that TYPE_SMART and isSysWhite read.
 */
package mobile.security.pandora.api;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.database.ContactDal;
import mobile.security.database.KeyWordsDal;
import mobile.security.pandora.SmsBlockLogManager;
import mobile.security.pandora.constant.InterceptMode;
import mobile.security.pandora.entity.ListEntity;
import mobile.security.pandora.entity.SmsEntity;
import mobile.security.utils.FileUtil;

public class SmsFliter {

	/**
	 * Name of the keyword file read by isKeyWordsMatched; each line is compiled as a regular
	 * expression and searched for in the cleaned message body.
	 */
	public final static String LIBRARY = "smsfilter.dat";
	/**
	 * Set by isServiceNumber when the sender starts with "12520" but not "12520026"; TYPE_SMART
	 * only runs the fetionAddFriend check when it is true.
	 */
	private static boolean isStartWith12520;
	/**
	 * This and db are created on the first holdMSG call and reused by every later call.
	 */
	private static Configuration.EngineConfiguration config;
	private static ContactDal db;
	/**
	 * mFullNumber holds the unmodified sender, and mNumber holds the sender with every "12520"
	 * removed when it starts with "12520". Both are written by isServiceNumber and read later by
	 * TYPE_SMART and isSysWhite, so they describe only the message most recently passed to
	 * isServiceNumber.
	 */
	private static String mNumber = "";
	private static String mFullNumber = "";

	/**
	 * Returns true when today is enabled in Cycle and the current time falls inside time, given as
	 * "start-end" with H:mm or H:mm:ss parts. An all-zero range such as "0:00-0:00" means the
	 * whole day, and an end of midnight is widened to 23:59:59 so the range runs to the end of the
	 * day.
	 */
	private static boolean amountInterceptTime(String time, int Cycle) {
		boolean flag = true;
		boolean inTime = getInterceptCycles(Cycle);
		if (inTime && ("0:00-0:00".equals(time) || "0:0-0:0".equals(time) || "00:00-00:00".equals(time))) {
			return inTime;
		}
		String mBlocktimeStart = time.split("-")[0];
		String mBlocktimeEnd = time.split("-")[1];
		if ("0:00".equals(mBlocktimeEnd) || "0:0".equals(mBlocktimeEnd) || "00:00".equals(mBlocktimeEnd)) {
			mBlocktimeEnd = "23:59:59";
		}
		// Pads H:mm to H:mm:ss so both bounds parse with the HH:mm:ss pattern below.
		if (mBlocktimeStart.split(":").length == 2) {
			mBlocktimeStart = mBlocktimeStart + ":00";
		}
		if (mBlocktimeEnd.split(":").length == 2) {
			mBlocktimeEnd = mBlocktimeEnd + ":00";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Calendar begin = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		try {
			begin.setTime(sdf.parse(mBlocktimeStart));
			end.setTime(sdf.parse(mBlocktimeEnd));
			Date date = new Date();
			// The current clock time is rebuilt as text and parsed with the same pattern, so all
			// three Calendars share one date base and only the time of day is compared. If a parse
			// fails, the exception is only printed, the remaining parses are skipped, and those
			// Calendars keep the current date and time.
			now.setTime(sdf.parse("" + date.getHours() + ":" + date.getMinutes() + ":" + date.getSeconds()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A start later than the end wraps past midnight: for "22:00-7:00" the bounds become
		// 22:00:00 and 7:00:00, so a message at 23:30 or 06:15 is inside and one at 12:00 is
		// outside.
		if (begin.compareTo(end) > 0) {
			return inTime && (now.compareTo(begin) >= 0 || now.compareTo(end) <= 0);
		}
		flag = inTime && ((now.compareTo(begin) >= 0) && now.compareTo(end) <= 0) ? true : false;
		return flag;
	}

	/**
	 * True only when address starts with "106" and ends with one of the listed suffixes; for
	 * example "10600095588" ends with "95588" and returns true, while "10612345" returns false.
	 */
	public static boolean begin106endsOthers(String address) {
		boolean flag = false;
		String[] suffixes = { "95599", "95588", "95533", "95555", "95519", "11185", "185", "1851111", "95559", "9888", "9556800", "95568", "95558", "95561", "95595", "95577", "95526", "601169", "96228", "95508", "95519", "95080", "96799", "9888", "95511", "9507" };
		flag = address.startsWith("106");
		if (flag) {
			for (int i = 0; i < suffixes.length; i++) {
				flag = address.endsWith(suffixes[i]);
				if (flag)
					break;
			}
			flag = flag & address.startsWith("106");
		}
		return flag;
	}

	/**
	 * True when the body contains the pattern's literal phrases in the given order, with any text
	 * between them; one occurrence is enough.
	 */
	public static boolean fetionAddFriend(String msgBody) {
		String regEx = "(您)(.*?)(添加)(.*?)(好友)(.*?)(回复本短信)";
		java.util.regex.Pattern p = java.util.regex.Pattern.compile(regEx);
		Matcher m = p.matcher(msgBody);
		return m.find();
	}

	/**
	 * regex is compiled on every call, so a malformed pattern throws PatternSyntaxException to the
	 * caller.
	 */
	public static boolean findDirtyWords(String clearMsg, String regex) {
		return java.util.regex.Pattern.compile(regex).matcher(clearMsg).find();
	}

	/**
	 * cycle is a weekday bitmask with Monday as 1, Tuesday as 2, up to Saturday as 32 and Sunday
	 * as 64; for example 31 enables Monday to Friday, so on a Saturday this returns false, while
	 * 127 enables every day.
	 */
	private static boolean getInterceptCycles(int cycle) {
		boolean flag = true;
		int j = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		switch (j) {
		case Calendar.SUNDAY:
			if ((cycle & 64) == 0) {
				flag = false;
			}
			break;
		case Calendar.MONDAY:
			if ((cycle & 1) == 0) {
				flag = false;
			}
			break;
		case Calendar.TUESDAY:
			if ((cycle & 2) == 0) {
				flag = false;
			}
			break;
		case Calendar.WEDNESDAY:
			if ((cycle & 4) == 0) {
				flag = false;
			}
			break;
		case Calendar.THURSDAY:
			if ((cycle & 8) == 0) {
				flag = false;
			}
			break;
		case Calendar.FRIDAY:
			if ((cycle & 16) == 0) {
				flag = false;
			}
			break;
		case Calendar.SATURDAY:
			if ((cycle & 32) == 0) {
				flag = false;
			}
			break;
		default:
			flag = false;
			break;
		}
		return flag;
	}

	/**
	 * Each call builds a new SmsBlockLogManager and returns its unread count.
	 */
	public static int getNoReadBlockSmsCount(Context context) {
		return new SmsBlockLogManager(context).getNoReadCount();
	}

	public static int getTotalBlockSmsCount(Context context) {
		return new SmsBlockLogManager(context).getCount();
	}

	/**
	 * Finds the first domain-like token: labels of letters, digits and hyphens joined by dots,
	 * plus any one following character. Tokens without digits count as a URL whatever their
	 * suffix. Tokens with digits have the digits removed and count only if at least two
	 * dot-separated parts remain and a listed suffix appears, or the remainder is exactly "...".
	 * For example "pi is 3.14" yields "3.14", which strips to ".", splits into no parts and
	 * returns false.
	 */
	public static boolean getUrl(String msgBody) {
		boolean isUrl = true;
		String regex = "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+.?";// 匹配的条件
		java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex);
		Matcher mUrl = p.matcher(msgBody);
		java.util.regex.Pattern pNum = java.util.regex.Pattern.compile("\\d");
		java.util.regex.Pattern pUrlFilter = java.util.regex.Pattern.compile("\\.(net|org|hk|cn|com\\.cn|com\\.hk|com|net\\.cn|org\\.cn|biz|info|cc|tv|mobi|name|asia|tw|sh|ac|io|tm|travel|ws|us|sc|in|la|in|cm|co|so)");
		if (mUrl.find()) {
			// Only the part before the first slash is checked, so any path is ignored.
			String url = mUrl.group().split("/")[0];
			if (pNum.matcher(url).find()) {
				url = pNum.matcher(url).replaceAll("").trim();
				if ((url.split("\\.").length < 2 || !pUrlFilter.matcher(url).find()) && !url.equals("...")) {
					isUrl = false;
				}
			}
		} else {
			isUrl = false;
		}
		return isUrl;
	}

	/**
	 * Returns true only when the message is judged blockable and both SmsHandler writes succeed;
	 * every pass path leaves isSystemIntercept false and returns false without writing anything.
	 */
	public static boolean holdMSG(Context mContext, SmsEntity mMessage) {
		boolean isHold = false;
		boolean isSystemIntercept = false;
		boolean outTime = false;
		if (config == null) {
			config = Configuration.createEngineConfiguration(mContext);
		}
		if (db == null) {
			db = ContactDal.getInstance(mContext);
		}

		// A sender for which exits(address, 0) is true is passed before the service switch, time
		// window or block type are looked at.
		boolean isWhiteContactorExist = db.exits(mMessage.address, 0);

		if (isWhiteContactorExist) {
			return false;
		} else {
			// 判断是否开启拦截
			if (config.getServiceSwitch()) {
				// Outside the configured days or hours nothing is blocked.
				boolean flag = amountInterceptTime(config.getBlocktimeStart() + "-" + config.getBlocktimeEnd(), config.getBlockCycle());
				if (flag) {
					// 是否为运营商服务号码
					boolean ishuishou = isServiceNumber(mMessage.address);
					// isServiceNumber also sets mNumber, mFullNumber and isStartWith12520 for this
					// message, which the cases below depend on, so it must stay ahead of the
					// switch; senders starting with "12520026" are always passed.
					if (ishuishou) {
						return false;
					}
					// A block type that is not numeric makes Integer.parseInt throw out of
					// holdMSG.
					switch (Integer.parseInt(config.getBlockType())) {
					case InterceptMode.TYPE_SMART:

						// Smart mode blocks at once if either the stripped or the full number hits
						// exits(…, 1, 0) or exits(…, 1, 2). Otherwise it walks a chain of pass
						// checks, and each break before the keyword test leaves isSystemIntercept
						// false.
						isSystemIntercept = db.exits(mNumber, 1, 0)
								|| db.exits(mNumber, 1, 2) || db.exits(mFullNumber, 1, 0) || db.exits(mFullNumber, 1, 2);
						if (isSystemIntercept) {
							break;
						}

						ListEntity entity = db.getContact(mMessage.address);

						if (entity != null) {
							int flags = entity.intercept_flag;
							int number_type = entity.phone_number_type;
							// flags1 implies flags2, so together they pass any stored entry whose
							// intercept_flag is not 1 and whose phone_number_type is not 3; for
							// example flag 0 with type 2 passes, while flag 0 with type 3 goes on
							// to the next checks.
							boolean flags1 = ((flags != 1) && (number_type == 2));
							boolean flags2 = ((flags != 1) && (number_type != 3));
							if (flags1 || flags2) {
								break;
							}
						}

						// 是否为白名单号码
						boolean isSWhite = isSysWhite(mContext, mMessage);
						if (isSWhite) {
							break;
						}

						// 是否为联系人号码
						boolean isContact = SysProvider.createContactsProvider(mContext).isContact(mMessage.address);
						if (isContact) {
							break;
						}

						// 是否为通话记录号码
						boolean isCallOut = SysProvider.createCallLogsProvider(mContext).exitsCallOutLog(mMessage.address);
						if (isCallOut) {
							break;
						}

						// 是否为发送过短信的号码
						boolean isSentSMS = SysProvider.createSmsMmsProvider(mContext).hasSendSMS(mMessage.address);
						if (isSentSMS) {
							break;
						}

						boolean isPublicServerNum = begin106endsOthers(mMessage.address);

						// 是否为106开头的公共服务号码
						if (isPublicServerNum) {
							break;
						}

						// 是否为飞信添加好友短信
						if (mMessage.getBody() != null) {
							// The add-friend exemption applies only to senders that started with
							// "12520", as recorded by isServiceNumber.
							if (isStartWith12520) {
								if (fetionAddFriend(mMessage.getBody())) {
									break;
								}
							}
						}

						// 短信内容是否包含关键字
						if (isKeyWordsMatched(mContext, mMessage.getBody(), mMessage.address)) {
							isSystemIntercept = true;
							break;
						}
						isSystemIntercept = false;
						break;
					case InterceptMode.TYPE_BLACK:
						// The non-short-circuit | runs both queries; a hit in either blocks.
						if (db.exits(mMessage.address, 1, 0) | db.exits(mMessage.address, 1, 2)) {
							isSystemIntercept = true;
							break;
						}
						isSystemIntercept = false;
						break;
					case InterceptMode.TYPE_WHITE:
					{
						// White mode passes bundled white-list numbers, then stored entries whose
						// intercept_flag is not 1 and phone_number_type is not 3. Every other
						// sender is blocked, including one with no stored entry. outTime is only a
						// scratch flag here.
						ListEntity entity1 = db.getContact(mMessage.address);

						// 是否为白名单号码
						boolean isSWhite1 = isSysWhite(mContext, mMessage);
						if (isSWhite1) {
							break;
						}
						if (entity1 != null) {
							int flags = entity1.intercept_flag;
							int number_type = entity1.phone_number_type;
							isSystemIntercept = (flags != 1) && (number_type == 2);
							outTime = (flags != 1) && (number_type != 3);
							if (isSystemIntercept || outTime) {
								isSystemIntercept = false;
								break;
							}
							isSystemIntercept = true;
							break;
						}

						isSystemIntercept = true;
						break;
					}
				
					case InterceptMode.TYPE_ALL:
						isSystemIntercept = true;
						break;
					case InterceptMode.TYPE_ALLACCEPT:
						isSystemIntercept = false;
						break;

					case InterceptMode.TYPE_CONTACTOR:

						// 是否为白名单号码
						boolean isDistrictWhite = isSysWhite(mContext, mMessage);

						// Contact mode blocks everyone except bundled white-list numbers and the
						// phone's contacts.
						if (isDistrictWhite || SysProvider.createContactsProvider(mContext).isContact(mMessage.address)) {
							isSystemIntercept = false;
						} else {
							isSystemIntercept = true;
						}
						break;
					case InterceptMode.TYPE_CONTACTOR_AND_WHITE:
						// 是否为白名单号码
						boolean isWhite = isSysWhite(mContext, mMessage);
						if (isWhite)
							break;
						// A stored entry decides alone: flag not 1 with type not 3 passes, and
						// anything else blocks. The phone's contacts are consulted only when no
						// entry exists.
						ListEntity entity2 = db.getContact(mMessage.address);
						SysProvider.Contacts contactsProvider = SysProvider.createContactsProvider(mContext);
						if (entity2 != null) {
							int flags = entity2.intercept_flag;
							int number_type = entity2.phone_number_type;
							boolean flags1 = ((flags != 1) && (number_type == 2));
							boolean flags2 = ((flags != 1) && (number_type != 3));
							if (flags1 || flags2) {
								isSystemIntercept = false;
								break;
							}
							isSystemIntercept = true;
							break;
						}

						// Reuses the isContact variable declared in the smart case, which is in
						// scope for the whole switch block.
						isContact = contactsProvider.isContact(mMessage.address);
						if (isContact) {
							isSystemIntercept = false;
							break;
						}

						isSystemIntercept = true;
						break;

					// Any other numeric block type blocks the message.
					default:
						isSystemIntercept = true;
						break;
					}
				} else {
					isSystemIntercept = false;
				}
			} else {
				isSystemIntercept = false;
			}
		}
		// 系统拦截通过，第三方名单拦截通过
		if (isSystemIntercept) {
			// 记录被拦截的短信
			isHold = SmsHandler.addInterceptedSMSToDB(mContext, mMessage);
			// & rather than && makes the temp insert run even when the database insert failed;
			// isHold is true only if both returned true.
			isHold = isHold & SmsHandler.addInterceptedSMSToTemp(mContext, mMessage);
		}
		return isHold;
	}

	/**
	 * Returns true on an SmsChecker full match, which needs a non-empty separator character and
	 * shouldBeIntercepted to agree. Otherwise it returns true when any keyword regex from LIBRARY
	 * or KeyWordsDal matches the translated and cleaned body. A null body returns false.
	 */
	public static boolean isKeyWordsMatched(Context mContext, String mMsgBody, String mMsgNumber) {
		boolean isKeyExist = false;
		SmsFilterPretreat mSmsFilterPretreat = SmsFilterPretreat.createManager();
		if (mMsgBody != null) {
			boolean iFullyMatche = SmsChecker.getMsgSeparatorCharacter(mMsgBody) != null && !SmsChecker.getMsgSeparatorCharacter(mMsgBody).equals("") && SmsChecker.shouldBeIntercepted(mContext, mMsgNumber, mMsgBody);
			if (iFullyMatche) {
				return true; // 完全匹配拦截！
			} else {
				List<String> mKeywordsList = KeyWordsDal.getInstance(mContext).getAllKeyWords();

				List<String> mKeywordsFileList = new ArrayList<String>();
				try {
					mKeywordsFileList = FileUtil.readFile2List(mContext, mobile.security.pandora.api.SmsFliter.LIBRARY);
					int maxCount = 0;
					if (mKeywordsList.size() > mKeywordsFileList.size()) {
						maxCount = mKeywordsList.size();
					} else {
						maxCount = mKeywordsFileList.size();
					}
					String msgBody = mSmsFilterPretreat.getClearMsg(mSmsFilterPretreat.charTranslate(mMsgBody));
					// Walks both lists in one loop up to the longer length, testing file keyword i
					// before user keyword i; with 3 file and 5 user keywords the order is f0, u0,
					// f1, u1, f2, u2, u3, u4.
					for (int i = 0; i < maxCount; i++) {
						if (i < mKeywordsFileList.size()) {
							isKeyExist = findDirtyWords(msgBody, mKeywordsFileList.get(i));
							if (isKeyExist) {
								// A file keyword hit is cancelled when a pattern from data1.dat
								// also matches and the sender starts with "106". The outer loop
								// stops after any file keyword hit, so a cancelled hit returns
								// false without testing the remaining keywords.
								List<String> mBacklist = FileUtil.readFile2List(mContext, "data1.dat");
								boolean isWhite = false;
								for (int j = 0; j < mBacklist.size(); j++) {
									isWhite = findDirtyWords(msgBody, mBacklist.get(j));
									if (isWhite) {
										if (mMsgNumber.startsWith("106")) {
											isKeyExist = false;
										}
										break;
									}
								}
								break;
							}
						}
						if (i < mKeywordsList.size()) {
							isKeyExist = findDirtyWords(msgBody, mKeywordsList.get(i));
							if (isKeyExist) {
								break;
							}
						}
					}
				} catch (Exception e) {
					// Any exception, such as a malformed pattern, is printed, and the method
					// returns whatever isKeyExist held at that point.
					e.printStackTrace();
				} finally {
					mKeywordsFileList.clear();
					mKeywordsList.clear();
				}
			}
		}
		return isKeyExist;
	}

	/**
	 * Returns true only for senders starting with "12520026". It first stores the sender in
	 * mFullNumber and mNumber, and otherwise sets isStartWith12520; for a "12520" prefix it strips
	 * every "12520" from mNumber, so "12520123" leaves mNumber as "123". These fields persist
	 * until the next call.
	 */
	public static boolean isServiceNumber(String number) // 12520026
	{
		// 运营商服务号码
		boolean flag = true;
		mFullNumber = number;
		mNumber = number;
		if (!number.startsWith("12520026")) {
			if (number.startsWith("12520")) {
				isStartWith12520 = true;
				mNumber = number.replace("12520", "");
			} else {
				isStartWith12520 = false;
			}
			flag = false;
		}
		return flag;
	}

	/**
	 * Reads mFullNumber rather than msg, so isServiceNumber must already have run for this
	 * message. A number is white when it equals a line of w2.sec or starts with a line of w1.sec;
	 * both files are read on every call.
	 */
	private static boolean isSysWhite(Context mContext, SmsEntity msg) {
		// 系统白名单
		boolean isSystemWhite = false;
		List<String> w1f = FileUtil.readFile2List(mContext, "w1.sec");
		List<String> w2f = FileUtil.readFile2List(mContext, "w2.sec");
		for (String string : w2f) {
			if (mFullNumber.equals(string)) {
				isSystemWhite = true;
				break;
			}
		}
		if (!isSystemWhite) {
			for (String s : w1f) {
				if (mFullNumber.startsWith(s)) {
					isSystemWhite = true;
					break;
				}
			}
		}
		return isSystemWhite;
	}
}
