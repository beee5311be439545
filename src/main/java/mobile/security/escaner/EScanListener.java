package mobile.security.escaner;

import java.util.List;

/**
 * 扫描状态监听器
 */
public interface EScanListener {

	/**
	 * 扫描开始
	 */
	public void onScanStarted();

	/**
	 * 取消扫描
	 */
	public void onScanCanceled();
	
	/**
	 * 扫描数据
	 * @param progress
	 * @param info
	 */
	public void onPackageScanProgress(int progress,EScanResultEntity info);

	/**
	 * 扫描结束
	 * @param scanpackages
	 */
	public void onScanFinished(List<EScanResultEntity> scanpackages);

	/**
	 * 云查杀已启动
	 */
	public void onCloudScan();
    
	/**
	 * 云查杀错误
	 * @param message
	 */
	public void onCloudScanError(String message);
	
	/**
	 * 扫描暂停
	 */
	public void onScanPaused();
	
	/**
	 * 扫描继续
	 */
	public void onScanContinue();
	
	/**
	 * 在做Sdcard扫描的时候的进度
	 * @param progress
	 * @param data
	 */
	public void onSdcardScanProgress(int progress,EScanResultEntity data);
	
	
}
