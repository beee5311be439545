/*
 * Marked number with an integer mark type, plus constants holding the names phone_number,
 * mark_type and _id.
 */
package mobile.security.pandora.entity;

public class MarkEntity extends TelephonyEntity {
    public static final String PHONE_NUMBER = "phone_number";
    public static final String MARK_TYPE = "mark_type";
    public static final String ID = "_id";

    private static final long serialVersionUID = 1L;
    public int markType;
}
