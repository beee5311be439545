package cn.zalvafen.renrotec.pandora;

/**
 * Plain holder; fields stay 0, null or false until their setters run.
 */
public class PandoraConfig
{
    private int code;
    private String label;
    private String note;
    private boolean active;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public String getLabel()
    {
        return label;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getNote()
    {
        return note;
    }

    public boolean isActive()
    {
        return active;
    }
}
