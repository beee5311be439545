/*
 * Plain holder for values such as address, subject, body, contact name, date, thread id, service
 * center and protocol fields, along with a checked flag. Nothing is validated, and every setter
 * simply stores its argument in the matching field.
 */
package cn.zalvafen.renrotec.pandora;

public class PandoraDetail
{
    /**
     * Six of the seven public fields also have setters that write the same field; type has no
     * setter and is assigned directly.
     */
    public int type;
    public String serviceCenter;
    public int status;
    /**
     * A long, so thread ids beyond the int range are kept whole.
     */
    public long threadId;
    public int locked;
    public int protocol;
    public int replyPathPresent;
    private String tag;
    private String address;
    private String subject;
    private String contactName;
    /**
     * Stored as a long exactly as the caller gives it; this class fixes no unit or time zone.
     */
    private long date;
    private String summary;
    /**
     * width and height are stored as given; negative or zero values are not rejected.
     */
    private int width;
    private int height;
    private String body;
    private boolean checked;
    private int code;

    public String getTag()
    {
        return tag;
    }

    public void setServiceCenter(String serviceCenter)
    {
        this.serviceCenter = serviceCenter;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
    }

    public int getCode()
    {
        return code;
    }

    public void setLocked(int locked)
    {
        this.locked = locked;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress()
    {
        return address;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setProtocol(int protocol)
    {
        this.protocol = protocol;
    }

    public long getDate()
    {
        return date;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public void setReplyPathPresent(int replyPathPresent)
    {
        this.replyPathPresent = replyPathPresent;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public String getBody()
    {
        return body;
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

    public String getContactName()
    {
        return contactName;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public String getSummary()
    {
        return summary;
    }
}
