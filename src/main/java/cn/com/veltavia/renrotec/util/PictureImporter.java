/*
 * Moves one picture into the app's storage. It copies the image into SecretApplication.rootDir
 * under a generated name and moves or regenerates the thumbnail there. It then records the picture
 * through MediaDao, removes the media store entry, and finally deletes the original files. Each
 * step runs only if every earlier one succeeded, and the boolean success carries that result to
 * the caller.
 */
package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.io.File;

/**
 * 导入照片类
 */
public final class PictureImporter {

	public static boolean importPicture(Context context, Picture picture) {
		Log.d("exampleco", "sleep() IN ");
		File sourceFile = new File(picture.getData());
		File hiddenFile = new File(SecretApplication.rootDir, "P" + NetworkUtil.randomString(10));
		boolean success = FileUtils.copyFileWithProgress(sourceFile, hiddenFile, null, 0, 0);
		if (success) {
			picture.setNewData(hiddenFile.getAbsolutePath());

			File thumbnailFile = new File(SecretApplication.rootDir, "p" + NetworkUtil.randomString(10));

			if (!TextUtils.isEmpty(picture.getThumbnailData())) {
				sourceFile = new File(picture.getThumbnailData());
				if ((sourceFile.exists()) && (1L < sourceFile.length())) {
					// renameTo moves the existing thumbnail rather than copying it. A file of
					// length 0 or 1 is not used, and a new thumbnail is made from the picture
					// instead.
					success = sourceFile.renameTo(thumbnailFile);
				} else {
					success = FileUtils.saveBitmap(FileUtils.createThumbnail(picture.getData()), thumbnailFile);
				}
			} else {
				success = FileUtils.saveBitmap(FileUtils.createThumbnail(picture.getData()), thumbnailFile);
			}

			if (success) {
				picture.setThumbnailNewData(thumbnailFile.getAbsolutePath());
			}

		}
		if (success) {
			long newId = MediaDao.savePicture(picture);
			if (-1L != newId) {
				// Read before setId overwrites it with the new row id; the media store entry is
				// deleted by this old id.
				int oldId = picture.getId();

				picture.setId((int) newId);
				MediaDao.saveThumbnail(picture);
				success = MediaDao.deleteMediaPicture(context, oldId);
			} else {
				success = false;
			}
		}
		if (success) {
			FileUtils.deleteFile(picture.getData());
			FileUtils.deleteFile(picture.getThumbnailData());
		}
		return success;
	}

}
