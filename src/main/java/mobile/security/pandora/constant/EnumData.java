/*
 * Three separate integer code sets: list flags 0 to 3, with -1 as FLAG_NO_UPDATE; mark categories
 * 0 to 7; and block items 0 to 2 for SMS, call or both. Values repeat across sets, so only context
 * tells them apart.
 */
package mobile.security.pandora.constant;

public class EnumData {
	public static final int FLAG_NO_UPDATE = -1;
	public static final int FLAG_REDLIST = 0;

	public static final int FLAG_BLACKLIST = 1;
	public static final int FLAG_WHITELIST = 2;
	public static final int FLAG_GRAYLIST = 3;

	public static final int MARK_CHEAT = 0;
	public static final int MARK_MOLEST = 1;
	public static final int MARK_SELL = 2;
	public static final int MARK_ONERING = 3;
	public static final int MARK_ILLEGALITY = 4;
	public static final int MARK_EXPRESS = 5;
	public static final int MARK_ROOM = 6;
	public static final int MARK_OTHER = 7;
	
	public static final int BLOCKITEM_SMS = 0;
	public static final int BLOCKITEM_CALL = 1;
	public static final int BLOCKITEM_SMSANDCALL = 2;
}
