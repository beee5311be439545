/*
 * Posts message 0 from a new thread; BrowserHandler then loads activity.url on its own thread.
 */
package cn.com.veltavia.renrotec.secretbrowser;

/**
 * 
 *  地址加载线程
 *
 */
final class LoadUrlThread extends Thread {
	
	final SecretBrowserActivity activity;
	
	LoadUrlThread(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.handler.sendEmptyMessage(0);
	}
}
