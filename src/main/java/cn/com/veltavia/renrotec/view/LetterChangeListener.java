package cn.com.veltavia.renrotec.view;

public interface LetterChangeListener {
	
	/**
	 * 用户按住或拖动字母区域时的回调监听接口
	 * @param message 被选中的字母
	 */
	public void onTouchingLetterChanged(String message);
}
