/*
 * Mutable record of one file download: source URL, app details, local path, total and downloaded
 * sizes, and a state code. FileDownloader stores it through DownFileDao and polls its downloaded
 * size.
 */
package cn.com.veltavia.renrotec.download;

/**
 * 下载文件信息
 */
public class DownFile {
	/**
	 * Identifier; this class has only a setter for it.
	 */
	private int id;
	private String downloadUrl;
	private String icon;
	private String appName;
	private String packageName;
	private String description;
	private String activityName;
	/**
	 * FileDownloader creates this file and its parent directories, then writes the path back here.
	 */
	private String localPath;
	/**
	 * FileDownloader's polling stops once downloadedSize reaches or passes this value.
	 */
	private int totalSize;
	/**
	 * FileDownloader.download reads this every 3 seconds; a value of -1 ends its polling loop.
	 */
	private int downloadedSize;
	
	/**
	 * Nothing in this class gives this code a meaning; it is only stored and returned.
	 */
	private int state; 
	public final void setId(final int id) {
		this.id = id;
	}
	public final String getActivityName() {
		return activityName;
	}
	public final void setActivityName(final String activityName) {
		this.activityName = activityName;
	}
	public final String getIcon() {
		return icon;
	}
	public final void setState(final int state) {
		this.state = state;
	}
	public final void setIcon(final String icon) {
		this.icon = icon;
	}
	public final String getAppName() {
		return appName;
	}
	
	public final void setDownloadedSize(final int size) {
		this.downloadedSize = size;
	}
	public final void setAppName(final String appName) {
		this.appName = appName;
	}
	public final String getDescription() {
		return description;
	}
	
	public final void setTotalSize(final int size) {
		this.totalSize = size;
	}
	public final void setDescription(final String description) {
		this.description = description;
	}
	public final String getPackageName() {
		return packageName;
	}
	public final void setPackageName(final String packageName) {
		this.packageName = packageName;
	}
	public final int getState() {
		return state;
	}
	public final void setDownloadUrl(final String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public final String getDownloadUrl() {
		return downloadUrl;
	}
	public final void setLocalPath(final String localPath) {
		this.localPath = localPath;
	}
	public final String getLocalPath() {
		return localPath;
	}
	public final int getDownloadedSize() {
		return downloadedSize;
	}
	public final int getTotalSize() {
		return totalSize;
	}


}
