package cn.com.veltavia.renrotec.download;

/**
 * 回调接口
 * 
 */
public interface TaskCallback {
    /**
     * 子线程执行操作
     */
	void get();
    /**
     * UI线程更新数据
     */
	void update();
}
