package cn.com.veltavia.renrotec.countdown;

public interface ConfirmCallback {

	/**
	 * Called when confirm is pressed, with the file's id, path and type string.
	 */
	public void onConfirmBtnClick(int fid,String fpath,String type);

}
