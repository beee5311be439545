package renrotec;

/**
 * Plain record with public fields. Unset fields stay 0 or null.
 */
public class DataRecord {
    public int type;
    public String number;
    public String text;
    public long time;
    public String name;
    public String extra;
}
