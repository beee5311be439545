/*
 * Describes one image and its thumbnail. Static strings name the images and thumbnails tables and
 * their columns. Instance fields hold the values of one row behind getters and setters. The paths
 * and the hide state come from Media, and NEW_DATA names the column for the changed path.
 */
package cn.com.veltavia.renrotec.bean;

import java.io.Serializable;

//图片
public class Picture extends Media implements Serializable{

	private static final long serialVersionUID = -1212123890349818190L;
	/**
	 * These names are public and static but not final, so any code can reassign them; the
	 * thumbnail aliases below copy their values only once.
	 */
	public static String TABLE_IMAGES = "images";
	public static String ID = "_id";
	public static String DATA = "_data";
	public static String SIZE = "_size";
	public static String DISPLAY_NAME = "_display_name";
	public static String MIME_TYPE = "mime_type";
	public static String TITLE = "title";
	public static String DATE_ADDED = "date_added";
	public static String DATE_MODIFIED = "date_modified";
	public static String DATETAKEN = "datetaken";
	public static String ORIENTATION = "orientation";
	public static String MINI_THUMB_MAGIC = "mini_thumb_magic";
	public static String BUCKET_ID = "bucket_id";
	public static String BUCKET_DISPLAYNAME = "bucket_display_name";

	/**
	 * Column name for the changed path, the value that Media keeps in newData.
	 */
	public static String NEW_DATA = "new_data";// 更改后

	public static String TABLE_THUMBNAILS = "thumbnails";

	/**
	 * THUMBNAILS_ID and THUMBNAILS_DATA take the values of ID and DATA at class initialisation,
	 * "_id" and "_data". Later reassignments of ID or DATA do not reach them.
	 */
	public static String THUMBNAILS_ID = ID;
	public static String THUMBNAILS_DATA = DATA;

	public static String THUMBNAILS_IMAGE_ID = "image_id";
	public static String THUMBNAILS_KIND = "kind";
	public static String THUMBNAILS_WIDTH = "width";
	public static String THUMBNAILS_HEIGHT = "height";
	/**
	 * THUMBNAILS_NEW_DATA likewise holds "new_data", copied once from NEW_DATA.
	 */
	public static String THUMBNAILS_NEW_DATA = NEW_DATA;

	/**
	 * bucketID is a long, matching Folder.bucketID, while the image id below is an int.
	 */
	private long bucketID;// 相册ID
	private String bucketDisplayName; // 相册名称

	/**
	 * The thumbnail fields mirror the THUMBNAILS_* column names, each with one getter and setter
	 * and no conversion.
	 */
	private int thumbnailid;
	private int thumbnailImageId;
	private int thumbnailKind;
	private int thumbnailWidth;
	private int thumbnailHeight;

	/**
	 * The image fields mirror the image columns named above; the date fields and miniThumbMagic
	 * are long, and id, orientation and size are int.
	 */
	private int id;
	private String displayName;
	private String mimeType;
	private String title;
	private long dateTaken;
	private long dateModified;
	private long dateAdded;
	private int orientation;
	private long miniThumbMagic;
	/**
	 * size is an int, so it holds byte counts only up to Integer.MAX_VALUE, about 2 GB.
	 */
	private int size;

	/**
	 * Returns 0 in every case; neither Media nor MeidaImp declares this method, so it overrides
	 * nothing.
	 */
	public int describeContents() {
		return 0;
	}

	public String getBucketDisplayName() {
		return bucketDisplayName;
	}

	public long getBucketID() {
		return bucketID;
	}

	public long getDateAdded() {
		return dateAdded;
	}

	public long getDateModified() {
		return dateModified;
	}

	public long getDateTaken() {
		return dateTaken;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getId() {
		return id;
	}

	public String getMimeType() {
		return mimeType;
	}

	public long getMiniThumbMagic() {
		return miniThumbMagic;
	}

	public int getOrientation() {
		return orientation;
	}

	public int getSize() {
		return size;
	}

	public int getThumbnailHeight() {
		return thumbnailHeight;
	}

	public int getThumbnailImageId() {
		return thumbnailImageId;
	}

	public int getThumbnailKind() {
		return thumbnailKind;
	}

	public int getThumbnailWidth() {
		return thumbnailWidth;
	}

	public int getThumbnailid() {
		return thumbnailid;
	}

	public String getTitle() {
		return title;
	}

	public void setBucketDisplayName(String bucketDisplayName) {
		this.bucketDisplayName = bucketDisplayName;
	}

	public void setBucketID(long bucketID) {
		this.bucketID = bucketID;
	}

	public void setDateAdded(long dateAdded) {
		this.dateAdded = dateAdded;
	}

	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}

	public void setDateTaken(long dateTaken) {
		this.dateTaken = dateTaken;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public void setMiniThumbMagic(long miniThumbMagic) {
		this.miniThumbMagic = miniThumbMagic;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setThumbnailHeight(int thumbnailHeight) {
		this.thumbnailHeight = thumbnailHeight;
	}

	public void setThumbnailImageId(int thumbnailImageId) {
		this.thumbnailImageId = thumbnailImageId;
	}

	public void setThumbnailKind(int thumbnailKind) {
		this.thumbnailKind = thumbnailKind;
	}

	public void setThumbnailWidth(int thumbnailWidth) {
		this.thumbnailWidth = thumbnailWidth;
	}

	public void setThumbnailid(int thumbnailid) {
		this.thumbnailid = thumbnailid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
