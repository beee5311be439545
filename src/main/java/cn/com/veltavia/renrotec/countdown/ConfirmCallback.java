package cn.com.veltavia.renrotec.countdown;

public interface ConfirmCallback {

	/**
	 * Called when confirm is pressed, with the range type (0 dates, 1 times) and its start and end.
	 */
	public void onConfirmBtnClick(int type,String start,String end);

}
