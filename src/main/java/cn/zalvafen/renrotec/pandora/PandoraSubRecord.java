package cn.zalvafen.renrotec.pandora;

/**
 * A white-list entry. Besides what PandoraRecord holds it carries the number, the contact name and
 * the region, plus the row id and the time of the last change from the white-list table.
 */
public class PandoraSubRecord extends PandoraRecord
{
    public int id = -1;
    public String number;
    public String name;
    public String area;
    public String phoneNumber;
    public String contactName;
    public String attribution;
    public String lastUpdateTime;
}
