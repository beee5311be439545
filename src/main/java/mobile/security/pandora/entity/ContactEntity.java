/*
 * Contact record with calling and SMS flags and a SIM-origin flag.
 */
package mobile.security.pandora.entity;

public class ContactEntity extends TelephonyEntity {
    private static final long serialVersionUID = 1L;
    public boolean enableForCalling;
    public boolean enableForSMS;
    public boolean isSimContact;
}
