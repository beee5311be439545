/*
 * Byte codes 0 to 6 for intercept modes, TYPE_SMART through TYPE_CONTACTOR_AND_WHITE, consecutive
 * and each distinct.
 */
package mobile.security.pandora.constant;

public final class InterceptMode {
	public static final byte TYPE_SMART = 0;
	public static final byte TYPE_BLACK = 1;
	public static final byte TYPE_WHITE = 2;
	public static final byte TYPE_ALL = 3;
	public static final byte TYPE_ALLACCEPT = 4;
	public static final byte TYPE_CONTACTOR = 5;
	public static final byte TYPE_CONTACTOR_AND_WHITE = 6;
}
