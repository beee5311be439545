package cn.zalvafen.renrotec.module.rubbish;

/**
 * 清理进度：清掉的字节数，然后清理结束
 */
public interface CleanProgressListener {
	void onCleanFinished();

	void onBytesCleaned(long size);
}
