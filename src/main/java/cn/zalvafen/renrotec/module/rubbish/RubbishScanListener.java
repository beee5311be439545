package cn.zalvafen.renrotec.module.rubbish;

import java.util.List;

/**
 * RubbishManager 的扫描回调。onItemFound 在扫描线程上调用；四个列表回调在主线程上调用，
 * 每类一次：onListReady 应用缓存，onAppsCollected 卸载残留，onApksCollected 安装包，onFilesCollected 大文件。
 */
public interface RubbishScanListener {

	void onStart();

	void onItemFound(RubbishItem item);

	void onListReady(List<RubbishItem> list);

	void onPause();

	void onAppsCollected(List<RubbishItem> list);

	void onFilesCollected(List<RubbishItem> list);

	void onApksCollected(List<RubbishItem> list);
}
