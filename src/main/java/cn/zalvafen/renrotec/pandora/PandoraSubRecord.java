package cn.zalvafen.renrotec.pandora;

/**
 * Adds no fields and serializes only what PandoraRecord holds.
 */
public class PandoraSubRecord extends PandoraRecord
{
}
