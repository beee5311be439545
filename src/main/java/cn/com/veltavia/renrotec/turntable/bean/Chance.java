package cn.com.veltavia.renrotec.turntable.bean;

/**
 * 剩余抽奖次数（getLeftCount.do 返回 {"num":n}）
 */
public class Chance {
	private int num;

	public int getNum() {
		return num;
	}
}
