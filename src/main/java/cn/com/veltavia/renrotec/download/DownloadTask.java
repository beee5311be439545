/*
 * Holder that carries a TaskCallback to HttpPool or TaskThread, which run its get and then its
 * update.
 */
package cn.com.veltavia.renrotec.download;

/**
 * 网络的封装
 */
public final class DownloadTask{
    public TaskCallback callback = null;//回调接口
}
