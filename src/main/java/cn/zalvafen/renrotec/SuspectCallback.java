/*
 * A single no-argument hook that SuspectSmsDialog implements to redraw its content.
 */
package cn.zalvafen.renrotec;

// 承载返回页面刷新的接口方法
public interface SuspectCallback {
	void callBack();
}
