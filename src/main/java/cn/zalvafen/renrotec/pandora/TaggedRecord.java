package cn.zalvafen.renrotec.pandora;

/**
 * A black-list entry. Adds blockedType to the fields serialized from PandoraRecord, plus the
 * number, name, region, block mode and state, and the row id, blocked type and time of the last
 * change from the black-list table.
 */
public class TaggedRecord extends PandoraRecord
{
    public int blockedType;
}
