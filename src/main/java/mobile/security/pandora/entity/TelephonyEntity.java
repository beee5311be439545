/*
 * Base for phone records, adding number and name to BaseEntity. The default constructor zeroes the
 * inherited id; the copy constructor copies id and number.
 */
package mobile.security.pandora.entity;

import mobile.security.common.BaseEntity;

public class TelephonyEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    public String phonenum;
    public String name;
    
    public TelephonyEntity(){
        id = 0;
        phonenum = null;
    }
    
    public TelephonyEntity(TelephonyEntity e){
        this.id = e.id;
        this.phonenum = e.phonenum;
    }
}
