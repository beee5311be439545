/*
 * Callback that FileDownloader.download calls with the current downloaded size after each polling
 * interval.
 */
package cn.com.veltavia.renrotec.download;

/**
 * 
 * @describe 下载文件
 * 
 * 
 */
public abstract interface OnDownloadSizeListener {
	abstract public void onDownloadSize(int size);
}
