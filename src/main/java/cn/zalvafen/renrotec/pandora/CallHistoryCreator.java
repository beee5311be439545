package cn.zalvafen.renrotec.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads type, number, name, time, status and id in that order; whatever writes CallHistory
 * must use this same order.
 */
class CallHistoryCreator implements Parcelable.Creator
{
    public CallHistory readCallHistory(Parcel in)
    {
        CallHistory callHistory = new CallHistory();
        callHistory.type = in.readInt();
        callHistory.number = in.readString();
        callHistory.name = in.readString();
        callHistory.time = in.readLong();
        callHistory.status = in.readInt();
        callHistory.id = in.readInt();
        return callHistory;
    }

    public CallHistory[] newCallHistoryArray(int size)
    {
        return new CallHistory[size];
    }

    @Override
    public Object createFromParcel(Parcel in)
    {
        return readCallHistory(in);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newCallHistoryArray(size);
    }
}
