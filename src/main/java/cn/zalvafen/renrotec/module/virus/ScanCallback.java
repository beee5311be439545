package cn.zalvafen.renrotec.module.virus;

import java.util.ArrayList;

/**
 * 病毒扫描过程的回调。VirusScanner / VirusScanner2 在扫描线程上调用。
 */
public interface ScanCallback {

	/** 扫描开始 */
	void onScanStarted();

	/** 检查完一项，percent 为 0..100 的进度 */
	void onEntryFound(int percent, InstallAPKEntry entry);

	/** 在存储上找到一个安装包 */
	void onEntryUpdated(InstallAPKEntry entry);

	/** 扫描结果：查出的病毒项和扫描总数 */
	void onEntriesLoaded(ArrayList<InstallAPKEntry> entries, int count);

	/** 扫描全部完成 */
	void onScanComplete();

	/** 扫描被停止 */
	void onScanStopped();

	/** 扫描被取消，之后的结果不再需要 */
	void onCancelled();

	/** 扫描暂停，等待继续 */
	default void onScanPaused() {
	}

	/** 已安装软件的列表已经就绪 */
	default void onListReady() {
	}

	/** 开始云查杀 */
	void onCloudScanStarted();

	/** 开始扫描存储卡 */
	void onSdScanStarted();

	/** 云查杀未开启，询问是否开启 */
	void onCloudDialogRequested();

	/** 没有网络 */
	void onNetworkError();

	/** 病毒库还在初始化，稍等 */
	void onInitializing();
}
