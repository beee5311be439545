/*
 * Holds one editable data row of ContactEditActivity: its type Spinner, its value EditText, and
 * the data id it was built with, -1 for rows created in add action or by the add-item button.
 */
package cn.com.veltavia.renrotec.activity;

import android.widget.EditText;
import android.widget.Spinner;

class ContactDataItem {

    final ContactEditActivity activity;
    public long contactDataID;
    public Spinner spType;
    public EditText etData;

    public ContactDataItem(ContactEditActivity activity, long contactDataID,
                           Spinner spType, EditText etData) {
        super();
        this.activity = activity;
        this.contactDataID = contactDataID;
        this.spType = spType;
        this.etData = etData;
    }

}
