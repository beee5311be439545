package cn.zalvafen.renrotec.module.rubbish;

/**
 * CleanController 的清理回调，在清理线程上调用：先报清理掉的字节数，再报结束。
 */
public interface CleanProgressListener {

	void onCleanFinished();

	void onBytesCleaned(long size);
}
