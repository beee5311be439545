/*
 * Byte values for the unread (0) and read (1) states.
 */
package mobile.security.pandora.constant;

public class ReadState {
    public static final byte UNREAD = 0;
    public static final byte READ = 1;
}
