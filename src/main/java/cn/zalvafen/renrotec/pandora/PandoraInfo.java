package cn.zalvafen.renrotec.pandora;

/**
 * Plain holder with no checks. endTime is never compared with startTime.
 */
public class PandoraInfo
{
    private String name;
    private boolean enabled;
    private String title;
    private String summary;
    private long startTime;
    private long endTime;

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getName()
    {
        return name;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSummary()
    {
        return summary;
    }
}
