/*
 * Callback that receives a completed pattern encoded as a string.
 */
package cn.com.veltavia.renrotec.applock;

public interface PatternListener {
    void onPatternComplete(String pattern);// 解算图案监听器
}
