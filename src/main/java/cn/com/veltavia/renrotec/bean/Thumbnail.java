/*
 * Thumbnail row of a media item: id, owning image or video id, kind, size and two file paths, data
 * and newData, chosen between by the isHide flag inherited from Media.
 */
package cn.com.veltavia.renrotec.bean;

import android.os.Parcel;

/** 缩略图 */
public class Thumbnail extends Media
{
  /** id */
  public int id;
  /** 图像id */
  public int imageVideoId;
  /** 种类 */
  public int kind;
  /** 宽 */
  public int width;
  /** 高 */
  public int height;
  /** 缩略图路径 */
  public String data;
  public String newData;
  
  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {

  }
  @Override
  public String getCurrentPath()
  {
    // Hidden items resolve to newData and visible ones to data; getCurrentNailPath reuses this
    // choice.
    return isHide ? newData : data;
  }

  @Override
  public String getCurrentNailPath()
  {
    return getCurrentPath();
  }

  @Override
  public boolean getIsHide()
  {
    return isHide;
  }

  @Override
  public void setIsHide(boolean isHide)
  {
    this.isHide = isHide;
  }
}
