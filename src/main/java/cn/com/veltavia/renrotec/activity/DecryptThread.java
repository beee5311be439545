/*
 * Restores hidden pictures on a background thread, one at a time. Each stored file is copied back
 * to its original path, the picture is re-registered through MediaDao, and its hidden record and
 * thumbnails are removed. Stored files are deleted only when every step for that picture
 * succeeded, and only those pictures count toward the success total sent with code 3. The
 * activity's volatile cancelExecute flag is checked before each picture, so cancelling skips the
 * remaining pictures but not the one being copied.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.file.FileUtils;

import java.io.File;
import java.util.ArrayList;

class DecryptThread extends Thread {

	final PictureGridSecretActivity activity;
	private final ArrayList pictures;

	DecryptThread(
			PictureGridSecretActivity pActivity,
			ArrayList pArrayList) {
		super();
		activity = pActivity;
		pictures = pArrayList;
	}

	@Override
	public void run() {
		if (pictures != null && pictures.size() > 0) {
			int sumSize = 0;
			// 要解密的图片总大小
			for (Picture entry : (ArrayList<Picture>) pictures) {
				sumSize += entry.getSize();
			}
			Message msg = new Message();
			msg.what = 1;
			activity.mHandler.sendMessage(msg);
			int successCount = 0;
			for (int i = 0; i < pictures.size(); i++) {
				if (!activity.cancelExecute) {
					Picture picture = (Picture) pictures.get(i);

					int startSize = 0;

					// startSize is the total size of all earlier pictures. For sizes 10, 20 and
					// 30, the third copy starts at 30 out of a sumSize of 60.
					for (int j = 0; j < i; j++) {
						startSize += ((Picture) pictures.get(j)).getSize();
					}
					boolean b;
					Context context = activity.mContext;
					Handler handler = activity.mHandler;

					// 还原
					Log.d("kuanzheng", "wake() IN ");
					b = FileUtils.copyFileWithProgress(new File(
							picture.getNewData()), new File(picture.getData()),
							handler, startSize, sumSize);

					if (b) {
						long result = MediaDao.insertPicture(context, picture);
						if (result > 0L) {
							b = true;
						} else {
							b = false;
						}

						if (b) {
							MediaDao.deletePicture(picture.getId());
							b = MediaDao.deleteThumbnailsByImageId(picture
									.getId());
						}
					}
					if (b) {
						FileUtils.deleteFile(picture.getNewData());
						FileUtils.deleteFile(picture.getThumbnailNewData());
					}

					if (b) {
						successCount++;
					}
				}
			}
			msg = new Message();
			msg.what = 3;
			msg.arg1 = successCount;
			msg.arg2 = pictures.size();
			activity.mHandler.sendMessage(msg);
		}
	}
}
