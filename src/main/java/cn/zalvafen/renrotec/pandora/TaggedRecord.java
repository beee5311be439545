package cn.zalvafen.renrotec.pandora;

/**
 * Adds rank to the fields serialized from PandoraRecord.
 */
public class TaggedRecord extends PandoraRecord
{
    public int rank;
}
