package cn.zalvafen.renrotec.pandora;

/**
 * Mixes public fields with private accessor-backed ones; the public fields can be written
 * directly, bypassing the setters. summary and code have no setters, so they stay null and 0
 * within this class. No setter validates its value.
 */
public class PandoraDetail
{
    public int type;
    public String name;
    public int count;
    public long time;
    public int level;
    public int flags;
    public int state;
    private String tag;
    private String label;
    private String key;
    private String hint;
    private long updateTime;
    private String summary;
    private int width;
    private int height;
    private String path;
    private boolean enabled;
    private int code;

    public String getTag()
    {
        return tag;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public int getCode()
    {
        return code;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public long getUpdateTime()
    {
        return updateTime;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public String getKey()
    {
        return key;
    }

    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public String getPath()
    {
        return path;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public String getHint()
    {
        return hint;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getSummary()
    {
        return summary;
    }
}
