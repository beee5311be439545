package cn.zalvafen.renrotec.pandora;

import java.io.Serializable;

/**
 * Serializable, so changing these fields changes the form all subclasses write.
 */
public class PandoraRecord implements Serializable
{
    public int kind;
    public String contactName;
    public String phoneNumber;
    public String attribution;
    public String lastUpdateTime;
    /** the list table's row id, -1 before the record is stored */
    public int id = -1;
}
