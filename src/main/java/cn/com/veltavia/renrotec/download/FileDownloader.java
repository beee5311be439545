/*
 * Prepares a local file and a database record for a DownFile, then starts a DownloadHandle thread
 * and polls the downloaded size every three seconds. Each reading goes to a listener until the
 * size reaches the total, becomes -1, or stop clears the volatile running flag. download blocks
 * its calling thread for the whole loop, and saveDownFile writes a record back through DownFileDao
 * while holding this object's lock.
 */
package cn.com.veltavia.renrotec.download;

import android.content.Context;

import cn.com.veltavia.renrotec.db.DownFileDao;

import java.io.File;

/**
 * 
 * @describe 文件断点下载
 * 
 * 
 */
public final class FileDownloader {
	private Context context;
	private DownFile downFile = null;
	private DownloadHandle downloadThread;
	private int retryCount = 1;
	private File localFile;
	private DownFileDao dbHelper;
	private volatile boolean running = true;

	/**
	 * 构造函数,用上下文初始化
	 * 
	 * @param context
	 * @param DownFile
	 */
	public FileDownloader(final Context context, final DownFile DownFile) {
		// Any exception, such as a null local path or a file that cannot be created, is only
		// printed, and the object stays partly set up.
		try {
			this.context = context;
			this.downFile = DownFile;
			this.retryCount = 1;
			dbHelper = DownFileDao.getInstance(context);
				localFile = new File(downFile.getLocalPath());
				if (!localFile.getParentFile().exists()) {
					localFile.getParentFile().mkdirs();
				}
				// Only a newly created file gets a new database row, and any old row for the same
				// URL is deleted first so the URL is not stored twice. A file that already exists
				// keeps its row.
				if (!localFile.exists()) {
					localFile.createNewFile();
					downFile.setLocalPath(localFile.getPath());
					dbHelper.deleteByUrl(downFile.getDownloadUrl());
					dbHelper.insert(DownFile);
				}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取线程
	 * 
	 * @return Thread
	 */
	public final DownloadHandle getDownloadThread() {
		return downloadThread;
	}

	/**
	 * 更新记录
	 * 
	 * @param downFile
	 */
	protected final synchronized void saveDownFile(final DownFile downFile) {
		dbHelper.update(downFile);
	}

	/**
	 * 下载
	 * 
	 * @param listenter
	 */
	public final void download(final OnDownloadSizeListener listenter) {
		try {
			downloadThread = new DownloadHandle(this, downFile, localFile);
			downloadThread.setPriority(7);
			downloadThread.start();
			// Each pass sleeps first, then stops on -1, reports the size, and stops when it equals
			// the total. For example, with a total of 100, readings of 40 and then 100 report 40,
			// then report 100 and stop.
			while (running) {
				if (downFile.getDownloadedSize() <= downFile.getTotalSize()) {
					Thread.sleep(3000);
				} else {
					break;
				}
				if (downFile.getDownloadedSize() == -1) {
					break;
				}
				if (listenter != null) {
					listenter.onDownloadSize(downFile.getDownloadedSize());
				}
				if (downFile.getDownloadedSize() == downFile.getTotalSize()) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止下载
	 */
	public final void stop() {
		this.running = false;
	}
}
