/*
 * Moves picture, video, thumbnail and setting records between the system media provider, reached
 * through a ContentResolver, and a separate SQLite database obtained from SecretProvider. The
 * bucket and video listings read from the media provider build objects with the hide flag off,
 * base64 flag 0 and new data equal to the original path. Reads from the private database set the
 * hide flag on and keep only entries whose current file still exists. Thumbnails are loaded into
 * maps keyed by image or video id and attached row by row. Every member is static, and the
 * private-database methods share one cached handle that is reopened lazily when it is null or
 * closed; releaseDatabase drops it.
 */
package cn.com.veltavia.renrotec.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Images;

import cn.com.veltavia.renrotec.bean.Folder;
import cn.com.veltavia.renrotec.bean.Media;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.bean.Setting;
import cn.com.veltavia.renrotec.bean.Thumbnail;
import cn.com.veltavia.renrotec.bean.Video;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;
import cn.com.veltavia.renrotec.file.ExceptionLogger;
import cn.com.veltavia.renrotec.file.MediaConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class MediaDao{

	/**
	 * Cached handle to the private database. Each method that uses it first checks for null or a
	 * closed handle and then calls SecretProvider.getDatabase, so callers never need a separate
	 * open step. releaseDatabase sets it back to null.
	 */
	private static SQLiteDatabase database = null;

	/**
	 * Inserts into the media provider's image table without an id, so the provider assigns one.
	 * Returns that id parsed from the returned content URI, or -1 when the resolver returns null.
	 * New data and the base64 flag are not sent here, unlike in savePicture.
	 */
	public static synchronized long insertPicture(Context context, Picture objPicture) {
		ContentValues values = new ContentValues();
		values.put(Picture.DATA, objPicture.getData());
		values.put(Picture.SIZE, objPicture.getSize());
		values.put(Picture.DISPLAY_NAME, objPicture.getDisplayName());
		values.put(Picture.MIME_TYPE, objPicture.getMimeType());
		values.put(Picture.TITLE, objPicture.getTitle());
		values.put(Picture.DATE_ADDED, objPicture.getDateAdded());
		values.put(Picture.DATE_MODIFIED, objPicture.getDateModified());
		values.put(Picture.DATETAKEN, objPicture.getDateTaken());
		values.put(Picture.ORIENTATION, objPicture.getOrientation());
		values.put(Picture.MINI_THUMB_MAGIC, objPicture.getMiniThumbMagic());
		values.put(Picture.BUCKET_ID, objPicture.getBucketID());
		values.put(Picture.BUCKET_DISPLAYNAME, objPicture.getBucketDisplayName());
		Uri uri = context.getContentResolver().insert(MediaConstants.imagesUri, values);
		if(uri != null) {
			return ContentUris.parseId(uri);
		} else {
			return -1;
		}
	}

	/**
	 * Sends the video's own id to the media provider along with its metadata. The URI returned by
	 * insert is discarded, so the result is always video.id, whether or not a row was created.
	 */
	public static synchronized long insertVideo(Context context, Video video) {
		ContentValues values = new ContentValues();
		values.put(Video.ID, video.id);
		values.put(Video.DATA, video.getData());
		values.put(Video.DISPLAY_NAME, video.displayName);
		values.put(Video.SIZE, video.size);
		values.put(Video.MIME_TYPE, video.mimeType);
		values.put(Video.DATE_ADDED, video.dateAdded);
		values.put(Video.DATE_MODIFIED, video.dateModified);
		values.put(Video.TITLE, video.title);
		values.put(Video.DURATION, video.duration);
		values.put(Video.ARTIST, video.artist);
		values.put(Video.ALBUM, video.album);
		values.put(Video.RESOLUTION, video.resolution);
		values.put(Video.DESCRIPTION, video.description);
		values.put(Video.ISPRIVATE, video.isprivate);
		values.put(Video.TAGS, video.tags);
		values.put(Video.CATEGORY, video.category);
		values.put(Video.LANGUAGE, video.language);
		values.put(Video.MINI_THUMB_DATA, video.mini_thumb_data);
		values.put(Video.LATITUDE, video.latitude);
		values.put(Video.LONGITUDE, video.longitude);
		values.put(Video.DATETAKEN, video.dateTaken);
		values.put(Video.MINI_THUMB_MAGIC, video.mini_thumb_magic);
		context.getContentResolver().insert(MediaConstants.videoUri, values);
		return video.id;
	}

	/**
	 * Writes the picture, including new data and the base64 flag, to the private images table. The
	 * result is either the new row id after a successful insert, or the number of rows the
	 * fallback update touched. For example, a failed insert followed by an update that matches one
	 * id gives 1, and 0 means nothing was written.
	 */
	public static long savePicture(Picture objPicture) {
		long rowID = 0;
		ContentValues values = new ContentValues();
		values.put(Picture.DATA, objPicture.getData());
		values.put(Picture.SIZE, objPicture.getSize());
		values.put(Picture.DISPLAY_NAME, objPicture.getDisplayName());
		values.put(Picture.MIME_TYPE, objPicture.getMimeType());
		values.put(Picture.TITLE, objPicture.getTitle());
		values.put(Picture.DATE_ADDED, objPicture.getDateAdded());
		values.put(Picture.DATE_MODIFIED, objPicture.getDateModified());
		values.put(Picture.DATETAKEN, objPicture.getDateTaken());
		values.put(Picture.ORIENTATION, objPicture.getOrientation());
		values.put(Picture.MINI_THUMB_MAGIC, objPicture.getMiniThumbMagic());
		values.put(Picture.BUCKET_ID, objPicture.getBucketID());
		values.put(Picture.BUCKET_DISPLAYNAME, objPicture.getBucketDisplayName());
		values.put(Picture.NEW_DATA, objPicture.getNewData());
		values.put("isbase64", objPicture.getIsBase64());
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		// SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and the check
		// below relies on that.
		rowID = database.insert(Picture.TABLE_IMAGES, null, values);
		// insert fails when the row already exists; fall back to an update and return its row count
		if(rowID<0){
			rowID = database.update(Picture.TABLE_IMAGES, values, Picture.ID + " = " + objPicture.getId(), null);
		}
		return rowID;
	}

	/**
	 * Same insert-then-update pattern as savePicture, and the return value mixes a row id and an
	 * update count in the same way. Here the video id is part of the inserted values, and the
	 * fallback update matches on that same id.
	 */
	public static long saveVideo(Video video) {
		long rowID = 0;
		ContentValues values = new ContentValues();
		values.put(Video.ID, video.id);
		values.put(Video.DATA, video.getData());
		values.put(Video.DISPLAY_NAME, video.displayName);
		values.put(Video.SIZE, video.size);
		values.put(Video.MIME_TYPE, video.mimeType);
		values.put(Video.DATE_ADDED, video.dateAdded);
		values.put(Video.DATE_MODIFIED, video.dateModified);
		values.put(Video.TITLE, video.title);
		values.put(Video.DURATION, video.duration);
		values.put(Video.ARTIST, video.artist);
		values.put(Video.ALBUM, video.album);
		values.put(Video.RESOLUTION, video.resolution);
		values.put(Video.DESCRIPTION, video.description);
		values.put(Video.ISPRIVATE, video.isprivate);
		values.put(Video.TAGS, video.tags);
		values.put(Video.CATEGORY, video.category);
		values.put(Video.LANGUAGE, video.language);
		values.put(Video.MINI_THUMB_DATA, video.mini_thumb_data);
		values.put(Video.LATITUDE, video.latitude);
		values.put(Video.LONGITUDE, video.longitude);
		values.put(Video.DATETAKEN, video.dateTaken);
		values.put(Video.MINI_THUMB_MAGIC, video.mini_thumb_magic);
		values.put(Video.NEW_DATA, video.getNewData());
		values.put(Video.ISBASE, video.getIsBase64());
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		rowID = database.insert(Video.TABLE_VIDEO, null, values);
		// insert fails when the row already exists; fall back to an update and return its row count
		if(rowID<0){
			rowID = database.update(Video.TABLE_VIDEO, values, Video.ID + " = " + video.id, null);
		}
		return rowID;
	}

	/**
	 * Fills a Picture from the first row at uri, then looks up the media provider's thumbnail row
	 * by image id. Columns are read by position, so the provider must return its full column set
	 * in the expected order; positions 8 to 12 are skipped. If a cursor is empty, the get call
	 * after moveToFirst throws, and the exception is only logged, so the caller receives a partly
	 * filled Picture.
	 */
	public static Picture getPicture(Context context, Uri uri) {
		Picture objPicture = new Picture();
		Cursor mImagesCursor = context.getContentResolver().query(uri,null, null, null, null);
		// A null cursor skips the fill entirely, and the Picture keeps its constructor defaults.
		if (mImagesCursor != null) {
			try {
				mImagesCursor.moveToFirst();
				objPicture.setId(mImagesCursor.getInt(0));
				objPicture.setData(mImagesCursor.getString(1));
				objPicture.setSize(mImagesCursor.getInt(2));
				objPicture.setDisplayName(mImagesCursor.getString(3));
				objPicture.setMimeType(mImagesCursor.getString(4));
				objPicture.setTitle(mImagesCursor.getString(5));
				objPicture.setDateAdded(mImagesCursor.getLong(6));
				objPicture.setDateModified(mImagesCursor.getLong(7));
				objPicture.setDateTaken(mImagesCursor.getLong(13));
				objPicture.setOrientation(mImagesCursor.getInt(14));
				objPicture.setMiniThumbMagic(mImagesCursor.getLong(15));
				objPicture.setBucketID(mImagesCursor.getLong(16));
				objPicture.setBucketDisplayName(mImagesCursor.getString(17));
				objPicture.setIsHide(false);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				mImagesCursor.close();
			}
		}
		// Runs even when the first query failed, using whatever id the Picture holds at that
		// point. Column 2, the image id itself, is not copied.
		mImagesCursor = context.getContentResolver().query(MediaConstants.imageThumbnailsUri, null, "image_id = " + objPicture.getId(), null, null);
		if (mImagesCursor != null) {
			try {
				mImagesCursor.moveToFirst();
				objPicture.setThumbnailid(mImagesCursor.getInt(0));
				objPicture.setThumbnailData(mImagesCursor.getString(1));
				objPicture.setThumbnailKind(mImagesCursor.getInt(3));
				objPicture.setThumbnailWidth(mImagesCursor.getInt(4));
				objPicture.setThumbnailHeight(mImagesCursor.getInt(5));
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				if (mImagesCursor != null) {
					mImagesCursor.close();
				}
			}
		}
		return objPicture;
	}

	/**
	 * Lists pictures from the private database joined with their thumbnails. Because this is a
	 * LEFT JOIN, an image with no thumbnail still appears, with its thumbnail columns read as null
	 * strings and 0 numbers. An image with two thumbnail rows appears twice. An exception ends the
	 * loop, and the pictures collected so far are returned.
	 */
	public static ArrayList<Media> getPicturesWithThumbnails() {
		ArrayList<Media> objPictures = new ArrayList<Media>();
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		// Column positions read below: 0 to 18 are image fields, 19 to 25 are thumbnail fields,
		// and 26 is the base64 flag. Reordering this select list means changing every index in the
		// loop.
		Cursor mImagesCursor = database.rawQuery(" select"
				+" i._id,i._data,i._size,i._display_name,i.mime_type,i.title,i.date_added,i.date_modified,i.description,i.picasa_id,i.isprivate,i.latitude,i.longitude,i.datetaken,i.orientation,i.mini_thumb_magic,i.bucket_id,i.bucket_display_name,i.new_data,"
				+"t._id,t._data,t.image_id,t.kind,t.width,t.height,t.new_data,i.isbase64"
				+" from images i LEFT JOIN  thumbnails t ON i._id = t.image_id; ", null);
		if (mImagesCursor != null) {
			try {
				while (mImagesCursor.moveToNext()) {
					Picture objPicture = new Picture();
					objPicture.setId(mImagesCursor.getInt(0));
					objPicture.setData(mImagesCursor.getString(1));
					objPicture.setSize(mImagesCursor.getInt(2));
					objPicture.setDisplayName(mImagesCursor.getString(3));
					objPicture.setMimeType(mImagesCursor.getString(4));
					objPicture.setTitle(mImagesCursor.getString(5));
					objPicture.setDateAdded(mImagesCursor.getLong(6));
					objPicture.setDateModified(mImagesCursor.getLong(7));
					// Positions 8 to 12 are selected but not copied into the Picture.
					objPicture.setDateTaken(mImagesCursor.getLong(13));
					objPicture.setOrientation(mImagesCursor.getInt(14));
					objPicture.setMiniThumbMagic(mImagesCursor.getLong(15));
					objPicture.setBucketID(mImagesCursor.getLong(16));
					objPicture.setBucketDisplayName(mImagesCursor.getString(17));
					objPicture.setNewData(mImagesCursor.getString(18));
					objPicture.setIsBase64(mImagesCursor.getInt(26));
					objPicture.setThumbnailid(mImagesCursor.getInt(19));
					objPicture.setThumbnailData(mImagesCursor.getString(20));
					objPicture.setThumbnailKind(mImagesCursor.getInt(22));
					objPicture.setThumbnailWidth(mImagesCursor.getInt(23));
					objPicture.setThumbnailHeight(mImagesCursor.getInt(24));
					objPicture.setThumbnailNewData(mImagesCursor.getString(25));
					objPicture.setIsHide(true);
					// getCurrentPath decides which stored path is checked. A record whose file is
					// gone is left out of the list, not deleted.
					File file = new File(objPicture.getCurrentPath());
					if(file.exists()){
						objPictures.add(objPicture);
					}
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				if (mImagesCursor != null) {
					mImagesCursor.close();
				}
			}
		}
		return objPictures;
	}

	/**
	 * Builds one Folder per bucket display name from the media provider's external images,
	 * counting each folder's pictures with a separate query. Returns null when the cursor is null
	 * or a projected column is missing. Returns an empty list when no image has a positive size.
	 */
	public static ArrayList<Folder> getFolders(Context context){
		ArrayList<Folder> folders = null;
		String[] projection = {  
				Images.Media.BUCKET_ID,
				Images.Media.DATA, 
				Images.Media.ORIENTATION,
				Images.Media.BUCKET_DISPLAY_NAME,
				Images.ImageColumns.DISPLAY_NAME};
		// the ")" closes the provider's WHERE clause so that a GROUP BY can be appended
		StringBuffer selectionStf = new StringBuffer();  
		selectionStf.append(Images.Media.SIZE + ">0");  
		// With this grouping, buckets that share a display name collapse into one row. The data
		// path of that row is whichever row SQLite keeps for the group.
		selectionStf.append(") GROUP BY (" + Images.Media.BUCKET_DISPLAY_NAME);

		Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,  
				projection, selectionStf.toString(), null, Images.Media.BUCKET_DISPLAY_NAME);  
		if (cursor != null) {
			folders = new ArrayList<Folder>();
			try {
				// getColumnIndexOrThrow raises IllegalArgumentException for a missing column. The
				// catch below turns that into a null result, after finally closes the cursor.
				int bucketid_Index = cursor.getColumnIndexOrThrow(Images.Media.BUCKET_ID);  
				int datapath_Index = cursor.getColumnIndexOrThrow(Images.Media.DATA);  
				int bucketDisplayName_Index = cursor.getColumnIndexOrThrow(Images.Media.BUCKET_DISPLAY_NAME);  
				while(cursor != null && cursor.moveToNext()) {              
					Folder folder = new Folder();  
					folder.bucketID = cursor.getLong(bucketid_Index);  
					folder.bucketDisplayPath = cursor.getString(datapath_Index);  
					folder.bucketDisplayName = cursor.getString(bucketDisplayName_Index);  
					// Folders are grouped by display name, but the count is filtered by this row's
					// bucket id. A merged folder therefore counts only the one bucket its row came
					// from.
					folder.imageNum = countPicturesInBucket(context, folder.bucketID);  
					folders.add(folder);  
				}  
			} catch(IllegalArgumentException e){  
				e.printStackTrace();  
				return null;
			} finally {
				if (cursor != null) {
					cursor.close();  
				}
			}

		}
		return folders;
	}

	/**
	 * Reads media-provider pictures with a positive size, highest id first; bucketID -1 means
	 * every bucket. Thumbnails come from a map built in one query rather than one query per
	 * picture. Each picture is marked not hidden, with base64 0 and new data equal to its original
	 * path.
	 */
	public static ArrayList<Media> getPicturesInBucket(Context context, long bucketID) {
		ArrayList<Media> objPictures = new ArrayList<Media>();
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		HashMap<Integer, Thumbnail> objThunbnails = loadThumbnails(context, MediaConstants.imageThumbnailsUri);
		String selection = "_size > 0";  
		// For example, bucketID 42 yields "_size > 0 AND bucket_id = 42".
		if (bucketID != -1) {  
			selection += (" AND bucket_id = " + bucketID);  
		}
		Cursor mImagesCursor = context.getContentResolver().query(MediaConstants.imagesUri,null, selection, null, Picture.ID + " DESC "); 
		if (mImagesCursor != null) {
			try {
				while (mImagesCursor.moveToNext()) {
					Picture objPicture = new Picture();
					objPicture.setId(mImagesCursor.getInt(0));
					objPicture.setData(mImagesCursor.getString(1));
					objPicture.setSize(mImagesCursor.getInt(2));
					objPicture.setDisplayName(mImagesCursor.getString(3));
					objPicture.setMimeType(mImagesCursor.getString(4));
					objPicture.setTitle(mImagesCursor.getString(5));
					objPicture.setDateAdded(mImagesCursor.getLong(6));
					objPicture.setDateModified(mImagesCursor.getLong(7));
					objPicture.setDateTaken(mImagesCursor.getLong(13));
					objPicture.setOrientation(mImagesCursor.getInt(14));
					objPicture.setMiniThumbMagic(mImagesCursor.getLong(15));
					objPicture.setBucketID(mImagesCursor.getLong(16));
					objPicture.setBucketDisplayName(mImagesCursor.getString(17));
					objPicture.setIsBase64(0);
					objPicture.setNewData(mImagesCursor.getString(1));
					objPicture.setIsHide(false);
					// Pictures without a thumbnail keep default thumbnail fields. No
					// file-existence check is made for provider rows.
					Thumbnail objThumbnail = objThunbnails.get(objPicture.getId());
					if (objThumbnail != null) {
						objPicture.setThumbnailid(objThumbnail.id);
						objPicture.setThumbnailData(objThumbnail.data);
						objPicture.setThumbnailImageId(objThumbnail.imageVideoId);
						objPicture.setThumbnailKind(objThumbnail.kind);
						objPicture.setThumbnailWidth(objThumbnail.width);
						objPicture.setThumbnailHeight(objThumbnail.height);
						objPicture.setThumbnailNewData(objThumbnail.newData);
					}
					objPictures.add(objPicture);
				}
			} catch (Exception e) {
				// An exception stops the loop, and the pictures already added are still returned.
				ExceptionLogger.logException(e);
			} finally {
				if (mImagesCursor != null) {
					mImagesCursor.close();
				}
			}
		}
		objThunbnails.clear();
		return objPictures;
	}

	/**
	 * Removes the row from the private images table only; its thumbnail rows are removed
	 * separately by deleteThumbnailsByImageId. Returns true when at least one row was deleted.
	 */
	public static boolean deletePicture(int imageID) {
		boolean result = false;
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		result = database.delete(Picture.TABLE_IMAGES, Picture.ID + " = " + imageID, null) > 0;
		return result;
	}

	/**
	 * Changes an existing setting row only. It returns false and adds nothing when no row has that
	 * id, unlike saveSetting.
	 */
	public static boolean updateSetting(int settingID, String settingValue) {
		boolean result = false;
		if (database == null || !database.isOpen()){
			database = SecretProvider.getDatabase();
		}
		ContentValues values = new ContentValues();
		values.put(Setting.ITEM_VALUE, settingValue);
		result = database.update(Setting.TABLE_NAME, values, Setting.ITEM_ID + " = " + settingID, null) > 0;
		return result;
	}

	/**
	 * Stores the value, adding the row when the id is absent.
	 */
	public static void saveSetting(int settingID, String settingValue) {
		if (database == null || !database.isOpen()){
			database = SecretProvider.getDatabase();
		}
		ContentValues values = new ContentValues();
		values.put(Setting.ITEM_ID, settingID);
		values.put(Setting.ITEM_VALUE, settingValue);
		// replace deletes any row that conflicts on a unique key and inserts the new one. Its row
		// id result, -1 on error, is ignored.
		database.replace(Setting.TABLE_NAME, null, values);
	}

	/**
	 * Deletes from the media provider, not the private database. Returns true when the resolver
	 * reports at least one deleted row.
	 */
	public static boolean deleteMediaPicture(Context context, int imagesId) {
		return context.getContentResolver().delete(MediaConstants.imagesUri, " _id = " + imagesId, null) > 0; 
	}


	/**
	 * Counts media-provider images with a positive size in one bucket by stepping through every
	 * row of the cursor. The id is quoted, so bucket 42 gives _size>0 AND bucket_id='42'. Returns
	 * 0 when the query yields no cursor.
	 */
	private static int countPicturesInBucket(Context context, long bucketID) {  
		String projection[] = {  
				Images.ImageColumns.DATA,  
				Images.ImageColumns.BUCKET_ID,  
				Images.ImageColumns.BUCKET_DISPLAY_NAME,  
				Images.ImageColumns.DISPLAY_NAME};  
		StringBuffer selectionStf = new StringBuffer();  
		selectionStf.append(Images.Media.SIZE + ">0 AND ");  
		selectionStf.append(Images.ImageColumns.BUCKET_ID + "=" + "'" + bucketID + "'");  
		Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,  
				projection, selectionStf.toString(), null, Images.ImageColumns.DISPLAY_NAME);
		int num = 0;  
		if (cursor == null) {  
			return num;  
		}
		while (cursor != null && cursor.moveToNext()) {  
			num++;  
		}
		if (cursor != null) {
			cursor.close();
		}
		return num;  
	}

	/**
	 * Lists videos from the private video table, reading 24 columns by position, so the table's
	 * column order must match these indexes. Thumbnails come from the private video-thumbnail
	 * table, keyed by video id. Only videos whose current path exists are returned, and an
	 * exception ends the loop with a partial list.
	 */
	public static ArrayList<Video> getAllVideos() {

		ArrayList<Video> videos = new ArrayList<Video>();
		if (database == null || !database.isOpen()){
			database = SecretProvider.getDatabase();
		}
		HashMap<Integer, Thumbnail> objThunbnails = loadVideoThumbnails();
		Cursor cursor = database.query(Video.TABLE_VIDEO, null, null, null, null, null, null); 
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					Video video = new Video();
					video.id = cursor.getInt(0);
					video.setData(cursor.getString(1));
					video.displayName = cursor.getString(2);
					video.size = cursor.getInt(3);
					video.mimeType = cursor.getString(4);
					video.dateAdded = cursor.getLong(5);
					video.dateModified = cursor.getLong(6);
					video.title = cursor.getString(7);
					video.duration = cursor.getInt(8);
					video.artist = cursor.getString(9);
					video.album = cursor.getString(10);
					video.resolution = cursor.getString(11);
					video.description = cursor.getString(12);
					video.isprivate = cursor.getInt(13);
					video.tags = cursor.getString(14);
					video.category = cursor.getString(15);
					video.language = cursor.getString(16);
					video.mini_thumb_data = cursor.getString(17);
					video.latitude = cursor.getLong(18);
					video.longitude = cursor.getLong(19);
					video.dateTaken = cursor.getLong(20);
					video.mini_thumb_magic = cursor.getLong(21);
					video.setNewData(cursor.getString(22));
					video.setIsBase64(cursor.getInt(23));
					video.setIsHide(true);
					Thumbnail objThumbnail = objThunbnails.get(video.id);
					if (objThumbnail != null) {
						video.thumbnailid = objThumbnail.id;
						video.setThumbnailData(objThumbnail.data);
						video.thumbnailVideoID = objThumbnail.imageVideoId;
						video.thumbnailKind = objThumbnail.kind;
						video.thumbnailWidth = objThumbnail.width;
						video.thumbnailHeight = objThumbnail.height;
						video.setThumbnailNewData(objThumbnail.newData);
					}
					File file = new File(video.getCurrentPath());
					if(file.exists()){
						videos.add(video);
					}
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				cursor.close();
			}
		}
		objThunbnails.clear();
		return videos;
	}  



	/**
	 * Calls getPicturesInBucket with -1, which drops the bucket filter.
	 */
	public static ArrayList<Media> getPictures(Context context) {
		return getPicturesInBucket(context, -1);
	}

	/**
	 * Reads every row at the given thumbnail URI into a map keyed by column 2, the image or video
	 * id; when two rows share that id, the later one replaces the earlier. New data is also taken
	 * from column 1, so it equals the data path, and entries are marked not hidden. Used for both
	 * the image and the video thumbnail URIs of the media provider.
	 */
	private static HashMap<Integer, Thumbnail> loadThumbnails(Context context, Uri imageThumbnails) {
		HashMap<Integer, Thumbnail> objThunbnails = new HashMap<Integer, Thumbnail>();
		Cursor mThumbnailCursor = context.getContentResolver().query(imageThumbnails, null, null, null, null);
		if (mThumbnailCursor != null) {
			try {
				while (mThumbnailCursor.moveToNext()) {
					Thumbnail objThumbnail = new Thumbnail();
					objThumbnail.id = mThumbnailCursor.getInt(0);
					objThumbnail.data = mThumbnailCursor.getString(1);
					objThumbnail.imageVideoId = mThumbnailCursor.getInt(2);
					objThumbnail.kind = mThumbnailCursor.getInt(3);
					objThumbnail.width = mThumbnailCursor.getInt(4);
					objThumbnail.height = mThumbnailCursor.getInt(5);
					objThumbnail.newData = mThumbnailCursor.getString(1);
					objThumbnail.setIsHide(false);
					objThunbnails.put(objThumbnail.imageVideoId, objThumbnail);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				if (mThumbnailCursor != null) {
					mThumbnailCursor.close();
				}
			}
		}
		return objThunbnails;
	}



	/**
	 * Deletes every private thumbnail row whose image id matches, which may be several. Returns
	 * true when any row was removed.
	 */
	public static boolean deleteThumbnailsByImageId(int imageID) {
		boolean result = false;
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		result = database.delete(Picture.TABLE_THUMBNAILS, Picture.THUMBNAILS_IMAGE_ID + " = " + imageID, null) > 0;
		return result;
	}

	/**
	 * Media-provider counterpart of deleteVideo, deleting by _id at the video URI.
	 */
	public static boolean deleteMediaVideo(Context context, int videoId) {
		return context.getContentResolver().delete(MediaConstants.videoUri, " _id = " + videoId, null) > 0; 
	}


	/**
	 * Inserts the picture's thumbnail into the private thumbnail table, linked to the picture by
	 * its id. If the insert fails, it updates the row matching the thumbnail's own id instead.
	 * Always returns true, whatever either call did.
	 */
	public static boolean saveThumbnail(Picture objPicture) {
		ContentValues values = new ContentValues();
		values.put(Picture.THUMBNAILS_DATA, objPicture.getThumbnailData());
		values.put(Picture.THUMBNAILS_IMAGE_ID, objPicture.getId());
		values.put(Picture.THUMBNAILS_KIND, objPicture.getThumbnailKind());
		values.put(Picture.THUMBNAILS_WIDTH, objPicture.getThumbnailWidth());
		values.put(Picture.THUMBNAILS_HEIGHT, objPicture.getThumbnailHeight());
		values.put(Picture.THUMBNAILS_NEW_DATA, objPicture.getThumbnailNewData());
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		long rowid=database.insert(Picture.TABLE_THUMBNAILS, null, values);
		if(rowid<0){
			database.update(Picture.TABLE_THUMBNAILS, values, Picture.THUMBNAILS_ID + " = " + objPicture.getThumbnailid(), null);
		}
		return true;
	}


	/**
	 * Writes the video id into both the thumbnail id column and the video-id column. The fallback
	 * update selects by video.thumbnailid, not by video.id. Always returns true.
	 */
	public static boolean saveVideoThumbnail(Video video) {
		ContentValues values = new ContentValues();
		values.put(Video.VIDEO_THUMBNAILS_ID, video.id);
		values.put(Video.VIDEO_THUMBNAILS_DATA, video.getThumbnailData());
		values.put(Video.VIDEO_THUMBNAILS_VIDEO_ID, video.id);
		values.put(Video.VIDEO_THUMBNAILS_KIND, video.thumbnailKind);
		values.put(Video.VIDEO_THUMBNAILS_WIDTH, video.thumbnailWidth);
		values.put(Video.VIDEO_THUMBNAILS_HEIGHT, video.thumbnailHeight);
		values.put(Video.VIDEO_THUMBNAILS_NEW_DATA, video.getThumbnailNewData());
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		long rowid=database.insert(Video.TABLE_VIDEO_THUMBNAILS, null, values);
		if(rowid<0){
			database.update(Video.TABLE_VIDEO_THUMBNAILS, values, Video.VIDEO_THUMBNAILS_ID + " = " + video.thumbnailid, null);
		}
		return true;
	}

	/**
	 * Returns the stored value for the id, or the empty string when no row matches. If several
	 * rows match, the last row's value wins, and a stored null comes back as null.
	 */
	public static String getSetting(int settingID) {
		String result = "";
		if (database == null || !database.isOpen()){
			database = SecretProvider.getDatabase();
		}
		Cursor cursor = database.query(Setting.TABLE_NAME, new String[] { Setting.ITEM_VALUE }, Setting.ITEM_ID + " = " + settingID, null, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					result = cursor.getString(0);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Lists media-provider videos, highest id first, reading 25 columns by position, including the
	 * bucket fields and bookmark. Thumbnails come from the provider's video thumbnail URI through
	 * loadThumbnails. Every row is marked not hidden, with base64 0 and new data equal to the
	 * original path, and no file-existence check is applied.
	 */
	public static ArrayList<Video> getVideosFromMediaStore(Context context) {
		ArrayList<Video> videos = new ArrayList<Video>();
		if (database == null || !database.isOpen()){
			database = SecretProvider.getDatabase();
		}
		HashMap<Integer, Thumbnail> objThunbnails = loadThumbnails(context, MediaConstants.videoThumbnailsUri);
		Cursor cursor = context.getContentResolver().query(MediaConstants.videoUri, null, null, null, Video.ID + " DESC "); 
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					Video video = new Video();
					video.id = cursor.getInt(0);
					video.setData(cursor.getString(1));
					video.displayName = cursor.getString(2);
					video.size = cursor.getInt(3);
					video.mimeType = cursor.getString(4);
					video.dateAdded = cursor.getLong(5);
					video.dateModified = cursor.getLong(6);
					video.title = cursor.getString(7);
					video.duration = cursor.getInt(8);
					video.artist = cursor.getString(9);
					video.album = cursor.getString(10);
					video.resolution = cursor.getString(11);
					video.description = cursor.getString(12);
					video.isprivate = cursor.getInt(13);
					video.tags = cursor.getString(14);
					video.category = cursor.getString(15);
					video.language = cursor.getString(16);
					video.mini_thumb_data = cursor.getString(17);
					video.latitude = cursor.getLong(18);
					video.longitude = cursor.getLong(19);
					video.dateTaken = cursor.getLong(20);
					video.mini_thumb_magic = cursor.getLong(21);
					// Positions 22 and 23 mean something different here than in getAllVideos,
					// which reads new data and the base64 flag from them.
					video.bucket_id = cursor.getString(22);
					video.bucket_display_name = cursor.getString(23);
					video.bookmark = cursor.getInt(24);
					video.setIsBase64(0);
					video.setNewData(cursor.getString(1));
					video.setIsHide(false);
					Thumbnail objThumbnail = objThunbnails.get(video.id);
					if (objThumbnail != null) {
						video.thumbnailid = objThumbnail.id;
						video.setThumbnailData(objThumbnail.data);
						video.thumbnailVideoID = objThumbnail.imageVideoId;
						video.thumbnailKind = objThumbnail.kind;
						video.thumbnailWidth = objThumbnail.width;
						video.thumbnailHeight = objThumbnail.height;
						video.setThumbnailNewData(objThumbnail.newData);
					}
					videos.add(video);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				cursor.close();
			}
		}
		objThunbnails.clear();
		return videos;
	}

	/**
	 * Only clears the cached reference, without calling close on it. The next method that needs
	 * the database fetches a handle again from SecretProvider.getDatabase.
	 */
	public static void releaseDatabase() {
		if (database != null) {
		database = null;
		}
	}
	
	/**
	 * Private-database counterpart of loadThumbnails. It reads the video thumbnail table, takes
	 * new data from its own column 6, marks entries hidden and keys them by the video id in column
	 * 2.
	 */
	private static HashMap<Integer, Thumbnail> loadVideoThumbnails() {
		HashMap<Integer, Thumbnail> objThunbnails = new HashMap<Integer, Thumbnail>();
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		Cursor mThumbnailCursor = database.query(Video.TABLE_VIDEO_THUMBNAILS, null, null, null, null, null, null, null);
		if (mThumbnailCursor != null) {
			try {
				while (mThumbnailCursor.moveToNext()) {
					Thumbnail objThumbnail = new Thumbnail();
					objThumbnail.id = mThumbnailCursor.getInt(0);
					objThumbnail.data = mThumbnailCursor.getString(1);
					objThumbnail.imageVideoId = mThumbnailCursor.getInt(2);
					objThumbnail.kind = mThumbnailCursor.getInt(3);
					objThumbnail.width = mThumbnailCursor.getInt(4);
					objThumbnail.height = mThumbnailCursor.getInt(5);
					objThumbnail.newData = mThumbnailCursor.getString(6);
					objThumbnail.setIsHide(true);
					objThunbnails.put(objThumbnail.imageVideoId, objThumbnail);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				if (mThumbnailCursor != null) {
					mThumbnailCursor.close();
				}
			}
		}
		return objThunbnails;
	}
	
	/**
	 * Removes the video row from the private table only; its thumbnails need
	 * deleteVideoThumbnails. Returns true when a row was deleted.
	 */
	public static boolean deleteVideo(int videoId) {
		boolean result = false;
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		result = database.delete(Video.TABLE_VIDEO, Video.ID + " = " + videoId, null) > 0;
		return result;
	}
	
	/**
	 * Deletes every private thumbnail row for the video id. Returns true when at least one row was
	 * removed.
	 */
	public static boolean deleteVideoThumbnails(int videoId) {
		boolean result = false;
		if (database == null || !database.isOpen()) {
			database = SecretProvider.getDatabase();
		}
		result = database.delete(Video.TABLE_VIDEO_THUMBNAILS, Video.VIDEO_THUMBNAILS_VIDEO_ID + " = " + videoId, null) > 0;
		return result;
	}
}
