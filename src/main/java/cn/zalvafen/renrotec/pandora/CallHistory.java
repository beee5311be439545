package cn.zalvafen.renrotec.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One intercepted or logged call. Parcels type, address, contact, date, status and flag, in the
 * order CallHistoryCreator reads them back.
 */
public class CallHistory implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new CallHistoryCreator();

    public int id;
    public String number;
    public String name;
    public String address;
    public String displayName;
    public String contact;
    public long date;
    public long dateTime;
    public long time;
    public long duration;
    /** block reason, or 6 for a call that rang briefly */
    public int type;
    public int status;
    public int flag;
    public int blockType;
    public int blockReason;
    public int pointType;
    public int readState;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(type);
        out.writeString(address);
        out.writeString(contact);
        out.writeLong(date);
        out.writeInt(status);
        out.writeInt(flag);
    }
}
