package cn.zalvafen.renrotec.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One intercepted or logged call. Parcels type, number, name, time, status and id, in the
 * order CallHistoryCreator reads them back.
 */
public class CallHistory implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new CallHistoryCreator();

    public int id;
    public String number;
    public String name;
    public long time;
    public long duration;
    /** block reason (index into block_reason_array), or 6 for a call that rang briefly */
    public int type;
    /** 0 unread */
    public int status;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(type);
        out.writeString(number);
        out.writeString(name);
        out.writeLong(time);
        out.writeInt(status);
        out.writeInt(id);
    }
}
