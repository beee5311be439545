package cn.com.veltavia.renrotec.countdown;

/**
 * 倒计时的监听器,用于处理计时结束和每时间间隔的回调.
 */
public interface TickListener {
    /**
     * 时间流逝的时候的间隔回调.
     * 
     * @param lastMilliseconds
     *            剩余毫秒数.
     */
    public void onTick(long lastMilliseconds);

    /**
     * 计时结束时的回调.
     */
    public void onFinish();
}
