/*
 * Holds one app's data for the lists and sorters, and can be passed through a Parcel or by Java
 * serialization. Only seven fields go into a parcel. drawable, userApp and checked are not
 * written, so after SoftEntryCreator rebuilds an entry they are null, null and false.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SoftEntry implements Parcelable, Serializable {

	public String packageName;// 包名
	public Drawable drawable;// 图标
	public String appName;// app名字
	public String date;// 安装日期
	public long size;// 大小
	public Boolean userApp;// 是否为第三方应用
	public Boolean checked = false; // 是否被选中
	public String sourceDir;
	public String extra;
	public String versionName;

	public static final Parcelable.Creator<SoftEntry> CREATOR = new SoftEntryCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "SoftEntry [appname="+appName+", packagename="+packageName+", softDrawable="+drawable+", timeSoft="+date+", softSize="+size+"]";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order here has to match the read order in SoftEntryCreator.createFromParcel,
		// or the fields come back shifted.
		out.writeString(packageName);
		out.writeString(appName);
		out.writeString(date);
		out.writeLong(size);
		out.writeString(sourceDir);
		out.writeString(extra);
		out.writeString(versionName);
	}
}
