package cn.zalvafen.renrotec.pandora;

/**
 * Mutable fields; remarkType and synced are never range-checked here.
 */
public class PandoraCounter
{
    public int id;
    public String number;
    public int remarkType;
    public int synced;
}
