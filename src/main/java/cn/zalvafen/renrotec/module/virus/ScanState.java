package cn.zalvafen.renrotec.module.virus;

public class ScanState {
	//0: 暂停, 1: 扫描中, 2: 停止, 3: 退出
	public int status;
	
	/**
	 * A new state starts at 1 (scanning), so loops run until the status becomes 0 or 2.
	 */
	public ScanState() {
		super();
		
		status = 1;
	}
}
