package renrotec;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field, including the recipients list, must hold serializable values.
 */
public class PhoneEntry implements Serializable {
    public String address;
    public String label;
    public String date;
    public String body;
    public List<String> recipients;

}
