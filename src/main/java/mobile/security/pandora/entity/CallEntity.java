/*
 * Call record adding a timestamp, read flag and block reason to a number.
 */
package mobile.security.pandora.entity;

public class CallEntity extends TelephonyEntity {
    private static final long serialVersionUID = 1L;
    public long date;
    public int isread;
    public int block_reason;
}
