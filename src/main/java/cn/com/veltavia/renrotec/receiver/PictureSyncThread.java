package cn.com.veltavia.renrotec.receiver;

import cn.com.veltavia.renrotec.bean.Media;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.db.MediaDao;
import cn.com.veltavia.renrotec.util.PictureImporter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 图片同步线程
 */
final class PictureSyncThread extends Thread {
	
	/** dataBaseObserver */
	final DataBaseObserver dataBaseObserver;

	/**
	 * Instantiates a new picture sync thread.
	 *
	 * @param observer the observer
	 */
	PictureSyncThread(DataBaseObserver observer) {
		dataBaseObserver = observer;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		ArrayList<Media> pictures = MediaDao.getPictures(dataBaseObserver.context);
		
		if (pictures != null) {
			Iterator<Media> itPicture = pictures.iterator();

			while (itPicture.hasNext()) {
				Picture picture = (Picture) itPicture.next();
				PictureImporter.importPicture(dataBaseObserver.context, picture);
			}
			
		}
	}
}
