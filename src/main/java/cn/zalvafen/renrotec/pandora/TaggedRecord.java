package cn.zalvafen.renrotec.pandora;

/**
 * A black-list entry. Adds rank to the fields serialized from PandoraRecord, plus the number,
 * name, region, block mode and state, and the row id, blocked type and time of the last change
 * from the black-list table.
 */
public class TaggedRecord extends PandoraRecord
{
    public int rank;
    public int id = -1;
    public String number;
    public String name;
    public String area;
    public int mode;
    public int status;
    public String label;
    public String phoneNumber;
    public String contactName;
    public String attribution;
    public int blockedType;
    public String lastUpdateTime;
}
