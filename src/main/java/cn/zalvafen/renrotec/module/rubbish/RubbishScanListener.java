package cn.zalvafen.renrotec.module.rubbish;

import java.util.List;

/**
 * 扫描进度：每找到一项回调 onItemFound，扫完后依次交出四类列表
 */
public interface RubbishScanListener {
	void onStart();

	void onItemFound(RubbishItem item);

	/** type 1：后台进程 */
	void onListReady(List<RubbishItem> list);

	void onPause();

	/** type 2：软件缓存 */
	void onAppsCollected(List<RubbishItem> list);

	/** type 4：大文件 */
	void onFilesCollected(List<RubbishItem> list);

	/** type 3：安装包 */
	void onApksCollected(List<RubbishItem> list);
}
