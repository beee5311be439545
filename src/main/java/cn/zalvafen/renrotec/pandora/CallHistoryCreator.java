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

    public CallHistory[] newCallHistoryArray(int param1)
    {
        return new CallHistory[param1];
    }

    @Override
    public Object createFromParcel(Parcel param1)
    {
        return readCallHistory(param1);
    }

    @Override
    public Object[] newArray(int param1)
    {
        return newCallHistoryArray(param1);
    }
}
