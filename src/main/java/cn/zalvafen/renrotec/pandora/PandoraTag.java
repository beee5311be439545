package cn.zalvafen.renrotec.pandora;

/**
 * Mutable index and text pair with no checks.
 */
public class PandoraTag
{
    public int index;
    public String text;
}
