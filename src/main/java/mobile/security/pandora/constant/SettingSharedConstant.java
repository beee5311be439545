/*
 * Eleven string keys for settings. Several values differ from their field names, such as
 * ONERING_AUTO_BLACK holding phonecall_addoneringtoblack, so lookups must use the constant, not a
 * string built from the name.
 */
package mobile.security.pandora.constant;

public class SettingSharedConstant {
    public static final String ONERING_BLOCK = "phonecall_onering_block";
    public static final String ONERING_AUTO_BLACK = "phonecall_addoneringtoblack";
    public static final String PHONE_BLOCK_CYCLE = "phone_block_cycle";
    public static final String SMS_URL_SCAN_DIALOG = "showsmsurlscan";
    public static final String PHONE_BLOCKTIME_END = "phone_blocktime_end";
    public static final String PHONE_BLOCKTIME_START = "phone_blocktime_start";
    public static final String DELAY_RING = "phonecall_delayring";
    public static final String NOTIFICATION_BAR = "phonecall_notificationbar";
    public static final String BLOCK_TYPE = "block_type";
    public static final String SERVICE_SWITCH = "service_switch";
    public static final String AUTO_START = "auto_start";
}
