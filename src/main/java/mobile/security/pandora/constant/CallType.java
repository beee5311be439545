/*
 * Byte codes 1, 2 and 3 labelling a call's type.
 */
package mobile.security.pandora.constant;

public final class CallType {
	public static final byte TYPE_INCOMING = 1;
	public static final byte TYPE_OUTGOING = 2;
	public static final byte TYPE_MISSED = 3;
}
