package cn.zalvafen.renrotec.ui.splash;

/**
 * Called when the current page changes. The parameter is the index of the
 * new page.
 */
public interface ScrollPageListener {

	/**
	 * Called with the new page index. NewUISplashActivity ignores indexes outside its page range.
	 */
	void onPageChanged(int page);
}
