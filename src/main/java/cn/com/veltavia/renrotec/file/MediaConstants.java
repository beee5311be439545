package cn.com.veltavia.renrotec.file;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * 媒体库地址与屏幕、缩略图尺寸（尺寸由MainActivity启动时写入）
 */
public class MediaConstants {

	public static int screenWidth;
	public static int screenHeight;
	public static int thumbnailWidth;
	public static int thumbnailHeight;

	public static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	public static final Uri imageThumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
	public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	public static final Uri videoThumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
}
