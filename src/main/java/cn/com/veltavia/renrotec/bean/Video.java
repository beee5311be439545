/*
 * Video media bean holding one row of the video table plus fields of its joined thumbnail, and the
 * table and column names used to build queries on the video and videothumbnails tables. The name
 * constants are public static and not final, so code anywhere can reassign them for every reader.
 * Parcelable is implemented here, with describeContents reporting no special contents.
 */
package cn.com.veltavia.renrotec.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 视频 */
public class Video extends Media implements Parcelable
{
  private static final long serialVersionUID = 4424724517849545252L;
  
  /** 表名 */
  public static String TABLE_VIDEO = "video";
  /** video表字段 */
  public static String ID = "_id";
  public static String DATA = "_data";
  public static String DISPLAY_NAME = "_display_name";
  public static String SIZE = "_size";
  public static String MIME_TYPE = "mime_type";
  public static String DATE_ADDED = "date_added";
  public static String DATE_MODIFIED = "date_modified";
  public static String TITLE = "title";
  public static String DURATION = "duration";
  public static String ARTIST = "artist";
  public static String ALBUM = "album";
  public static String RESOLUTION = "resolution";
  public static String DESCRIPTION = "description";
  public static String ISPRIVATE = "isprivate";
  public static String TAGS = "tags";
  public static String CATEGORY = "category";
  public static String LANGUAGE = "language";
  public static String MINI_THUMB_DATA = "mini_thumb_data";
  public static String LATITUDE = "latitude";
  public static String LONGITUDE = "longitude";
  public static String DATETAKEN = "datetaken";
  public static String MINI_THUMB_MAGIC = "mini_thumb_magic";
  public static String BUCKET_ID = "bucket_id";
  public static String BUCKET_DISPLAYNAME = "bucket_display_name";
  public static String BOOKMARK = "bookmark";
  public static String NEW_DATA = "new_data";
  public static String ISBASE = "isbase64";
  /** thumbnails表 */
  public static String TABLE_VIDEO_THUMBNAILS = "videothumbnails";
  /** videothumbnails表字段 */
  public static String VIDEO_THUMBNAILS_ID = ID;
  public static String VIDEO_THUMBNAILS_DATA = DATA;
  public static String VIDEO_THUMBNAILS_VIDEO_ID = "video_id";
  public static String VIDEO_THUMBNAILS_KIND = "kind";
  public static String VIDEO_THUMBNAILS_WIDTH = "width";
  public static String VIDEO_THUMBNAILS_HEIGHT = "height";
  public static String VIDEO_THUMBNAILS_NEW_DATA = NEW_DATA;
  /** id */
  public int id;
  /** 缩略图id */
  public long thumbnailid;
  /** 缩略图video_id */
  public long thumbnailVideoID;
  /** 缩略图kind */
  public int thumbnailKind;
  /** 缩略图width */
  public int thumbnailWidth;
  /** 缩略图height */
  public int thumbnailHeight;
  /** 显示名称 */
  public String displayName;
  /** 大小 */
  public int size;
  /** MIME类型 */
  public String mimeType;
  /** 增加日期 */
  public long dateAdded;
  public long dateModified;
  /** 标题 */
  public String title;
  /** 播放时长 */
  public int duration;
  /** 作者(歌手) */
  public String artist;
  /** 专辑 */
  public String album;
  /** 分辨率 */
  public String resolution;
  /** 描述 */
  public String description;
  /**
   * The fields from isprivate down to bookmark follow the video column constants above, one field
   * per column and in the same order.
   */
  public int isprivate;
  public String tags;
  public String category;
  public String language;
  public String mini_thumb_data;
  public long latitude;
  public long longitude;
  public long dateTaken;
  public long mini_thumb_magic;
  public String bucket_id;
  public String bucket_display_name;
  public int bookmark;
  
  @Override
  public int describeContents()
  {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {

  }
}
