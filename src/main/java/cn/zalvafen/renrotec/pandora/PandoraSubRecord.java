package cn.zalvafen.renrotec.pandora;

/**
 * A white-list entry. Besides what PandoraRecord holds it carries the number, the contact name and
 * the region, plus the row id and the time of the last change from the white-list table.
 */
public class PandoraSubRecord extends PandoraRecord
{
    public int id = -1;
}
