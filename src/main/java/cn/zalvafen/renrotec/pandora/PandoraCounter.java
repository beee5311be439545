package cn.zalvafen.renrotec.pandora;

/**
 * Mutable fields; start and count are never range-checked here.
 */
public class PandoraCounter
{
    public int index;
    public String label;
    public int start;
    public int count;
}
