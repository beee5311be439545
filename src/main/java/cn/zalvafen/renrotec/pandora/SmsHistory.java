/*
 * Holds one record of address, body, contact and status values and lets Android pass it between
 * components as a Parcelable. writeToParcel writes fourteen of its fields in a fixed order, and
 * SmsHistoryCreator, reached through CREATOR, reads them back in the same order into a new
 * instance. Fields outside that set are not written, so after a round trip through a Parcel they
 * hold Java defaults.
 */
package cn.zalvafen.renrotec.pandora;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsHistory implements Parcelable
{
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SmsHistory> CREATOR = new SmsHistoryCreator();
    public int id;
    public String contactName;
    public String address;
    public long date;
    public String displayName;
    public String body;
    public int status;
    public int errorCode;
    public int seen;
    /**
     * This field and attempts, duration, level, slot, count and flag below are not written to the
     * parcel, so they come back as 0 or null.
     */
    public String extra;
    public int attempts;
    public long duration;
    public int level;
    public int slot;
    public int count;
    public int flag;
    /**
     * Package-private so that SmsHistoryCreator in the same package can assign these fields
     * directly.
     */
    String subject;
    String replyTo;
    long sendTime;
    int protocol;
    int flags;

    public String getAddress()
    {
        return address;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public long getDate()
    {
        return date;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setSendTime(long sendTime)
    {
        this.sendTime = sendTime;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    // Getter for displayName
    public String getDisplayName()
    {
        return displayName;
    }

    public void setProtocol(int protocol)
    {
        this.protocol = protocol;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getBody()
    {
        return body;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getReplyTo()
    {
        return replyTo;
    }

    public void setReplyTo(String replyTo)
    {
        this.replyTo = replyTo;
    }

    public long getSendTime()
    {
        return sendTime;
    }

    public int getProtocol()
    {
        return protocol;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The write order here is the read order in SmsHistoryCreator. Adding, removing or
        // reordering a write needs the same change there, or every later field is read shifted.
        out.writeInt(id);
        out.writeString(contactName);
        out.writeString(address);
        out.writeLong(date);
        out.writeString(displayName);
        out.writeString(body);
        out.writeInt(status);
        out.writeInt(errorCode);
        out.writeInt(seen);
        out.writeString(subject);
        out.writeString(replyTo);
        out.writeLong(sendTime);
        out.writeInt(protocol);
        // this.flags is needed because the parameter flags, Android's write flags, hides the
        // field.
        out.writeInt(this.flags);
    }
}
