/*
 * Rebuilds SmsHistory objects from a Parcel for SmsHistory.CREATOR. readSmsHistory makes an empty
 * instance and assigns each field straight from the parcel. createFromParcel and newArray only
 * forward to the typed methods, since the class implements the raw Creator interface.
 */
package cn.zalvafen.renrotec.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Must match SmsHistory.writeToParcel: id, contactName, address, date, displayName, body, status,
 * errorCode, seen, subject, replyTo, sendTime, protocol, flags.
 */
class SmsHistoryCreator implements Parcelable.Creator
{
    public SmsHistory readSmsHistory(Parcel in)
    {
        SmsHistory smsHistory = new SmsHistory();
        smsHistory.id = in.readInt();
        smsHistory.contactName = in.readString();
        smsHistory.address = in.readString();
        smsHistory.date = in.readLong();
        smsHistory.displayName = in.readString();
        smsHistory.body = in.readString();
        smsHistory.status = in.readInt();
        smsHistory.errorCode = in.readInt();
        smsHistory.seen = in.readInt();
        smsHistory.subject = in.readString();
        smsHistory.replyTo = in.readString();
        // Read with readLong to match the writeLong in writeToParcel; a type mismatch would shift
        // the parcel position for the remaining fields.
        smsHistory.sendTime = in.readLong();
        smsHistory.protocol = in.readInt();
        smsHistory.flags = in.readInt();
        return smsHistory;
    }

    public SmsHistory[] newSmsHistoryArray(int size)
    {
        return new SmsHistory[size];
    }

    /**
     * Returns Object because the raw Creator interface is implemented, so the compiler does not
     * check the generic type of the CREATOR field.
     */
    @Override
    public Object createFromParcel(Parcel in)
    {
        return readSmsHistory(in);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newSmsHistoryArray(size);
    }
}
