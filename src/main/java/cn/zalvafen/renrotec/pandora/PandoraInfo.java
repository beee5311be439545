/*
 * Stores a number, display name, date, duration and checked flag for one entry; each setter
 * assigns its argument unchanged, so nulls and negative times are kept as given.
 */
package cn.zalvafen.renrotec.pandora;

/**
 * Plain holder with no checks.
 */
public class PandoraInfo
{
    private String number;
    private boolean checked;
    private String displayName;
    private String summary;
    /**
     * date and duration are longs stored as given; this class fixes no unit for either.
     */
    private long date;
    private long duration;

    public void setDate(long date)
    {
        this.date = date;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public String getNumber()
    {
        return number;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public long getDate()
    {
        return date;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getSummary()
    {
        return summary;
    }
}
