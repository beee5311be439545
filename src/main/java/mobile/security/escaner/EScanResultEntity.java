/*
 * Carries one scan result: an installed package, an APK file or, during directory walks, just a
 * folder path in appName. As a Parcelable it can be passed between Android components.
 */
package mobile.security.escaner;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import mobile.security.common.BaseAppEntry;

/**
 * 扫描历史以及扫描结果实体
 */
public class EScanResultEntity extends BaseAppEntry implements Parcelable{
	
	/**
	 * Not written to the Parcel, so it is null in any copy rebuilt by CREATOR.
	 */
	public Drawable  softDrawable;	 //图标
	public String path;            //应用路径
	public int type;			  //扫描结果
	public int advice;			  //处理建议
	public long size;		      //应用大小
	public String version;		  //应用版本
	public String Md5;			  //应用md5
	public String appName;
	public String virusName;	 //病毒名
	public String virusDiscription;	//病毒描述
	public String virusUrl;		//病毒解决方案网址
	public int versionCode;
	
	public EScanResultEntity() {
	}
	
	public EScanResultEntity(Parcel inParcel) {
		// Fields must be read in exactly the order writeToParcel writes them. Adding a field means
		// changing both methods together; otherwise every later value is read from the wrong
		// position.
		this.versionCode = inParcel.readInt();
		this.size = inParcel.readLong();
		this.type = inParcel.readInt();
		this.advice = inParcel.readInt();
		this.packageName = inParcel.readString();
		this.appName = inParcel.readString();
		this.version = inParcel.readString();
		this.path = inParcel.readString();
		this.Md5 = inParcel.readString();
		this.virusName =inParcel.readString();
		this.virusDiscription =inParcel.readString();
		this.virusUrl = inParcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel inReply, int arg1) {
		inReply.writeInt(this.versionCode);
		inReply.writeLong(this.size);
		inReply.writeInt(this.type);
		inReply.writeInt(this.advice);
		inReply.writeString(this.packageName);
		inReply.writeString(this.appName);
		inReply.writeString(this.version);
		inReply.writeString(this.path);
		inReply.writeString(this.Md5);
		inReply.writeString(this.virusName);
		inReply.writeString(this.virusDiscription);
		inReply.writeString(this.virusUrl);
	}
	
	/**
	 * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
	 * public, static and named as it is.
	 */
	public static final Parcelable.Creator<EScanResultEntity> CREATOR = new Creator<EScanResultEntity>() {
		/**
		 * 从Parcel中读取数据，返回EScanResultEntity对象
		 */
		@Override
		public EScanResultEntity createFromParcel(Parcel inParcel) {
			return new EScanResultEntity(inParcel);
		}

		@Override
		public EScanResultEntity[] newArray(int size) {
			return new EScanResultEntity[size];
		}
	};

}
