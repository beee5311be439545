package cn.zalvafen.renrotec.pandora;

/**
 * Mutable id and text pair with no checks.
 */
public class PandoraTag
{
    public int id;
    public String text;
}
