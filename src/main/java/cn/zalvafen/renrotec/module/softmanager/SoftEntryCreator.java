/*
 * Rebuilds a SoftEntry from a parcel by reading the seven written fields back in sequence, and
 * makes typed arrays for the Parcelable framework.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.os.Parcel;
import android.os.Parcelable;

class SoftEntryCreator implements Parcelable.Creator<SoftEntry> {
	@Override
	public SoftEntry createFromParcel(Parcel in) {
		SoftEntry e = new SoftEntry();
		// 读取顺序与SoftEntry.writeToParcel的写入顺序一致
		e.packageName = in.readString();
		e.appName = in.readString();
		e.date = in.readString();
		e.size = in.readLong();
		e.sourceDir = in.readString();
		e.extra = in.readString();
		e.versionName = in.readString();
		return e;
	}

	@Override
	public SoftEntry[] newArray(int size) {
		return new SoftEntry[size];
	}

}
