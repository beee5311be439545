package mobile.security.antitheft;

/**
 * 防盗短信指令
 */
public class AntitheftCommand {
	public static final String SMS_FIND="#FIND#";
	public static final String SMS_LOCATE="#LOCATE#";
	public static final String SMS_LOCK="#LOCK#";
	public static final String SMS_DELETE="#DELETE#";
}
