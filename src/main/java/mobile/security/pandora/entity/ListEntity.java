/*
 * Number entry carrying an intercept flag and a number type.
 */
package mobile.security.pandora.entity;

public class ListEntity extends TelephonyEntity {
    private static final long serialVersionUID = 1L;
    public int intercept_flag;
    public int phone_number_type;
}
