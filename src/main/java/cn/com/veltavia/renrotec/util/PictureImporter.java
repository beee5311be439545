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

	public static boolean importPicture(Context paramContext, Picture paramPicture) {
		Log.d("exampleco", "sleep() IN ");
		File localFile1 = new File(paramPicture.getData());
		File localFile2 = new File(SecretApplication.rootDir, "P" + NetworkUtil.randomString(10));
		boolean bool = FileUtils.copyFileWithProgress(localFile1, localFile2, null, 0, 0);
		if (bool) {
			paramPicture.setNewData(localFile2.getAbsolutePath());

			File localFile3 = new File(SecretApplication.rootDir, "p" + NetworkUtil.randomString(10));

			if (!TextUtils.isEmpty(paramPicture.getThumbnailData())) {
				localFile1 = new File(paramPicture.getThumbnailData());
				if ((localFile1.exists()) && (1L < localFile1.length())) {
					bool = localFile1.renameTo(localFile3);
				} else {
					bool = FileUtils.saveBitmap(FileUtils.createThumbnail(paramPicture.getData()), localFile3);
				}
			} else {
				bool = FileUtils.saveBitmap(FileUtils.createThumbnail(paramPicture.getData()), localFile3);
			}

			if (bool) {
				paramPicture.setThumbnailNewData(localFile3.getAbsolutePath());
			}

		}
		if (bool) {
			long l = MediaDao.savePicture(paramPicture);
			if (-1L != l) {
				int i = paramPicture.getId();

				paramPicture.setId((int) l);
				MediaDao.saveThumbnail(paramPicture);
				bool = MediaDao.deleteMediaPicture(paramContext, i);
			} else {
				bool = false;
			}
		}
		if (bool) {
			FileUtils.deleteFile(paramPicture.getData());
			FileUtils.deleteFile(paramPicture.getThumbnailData());
		}
		return bool;
	}

}
