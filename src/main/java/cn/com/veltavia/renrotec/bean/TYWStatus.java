package cn.com.veltavia.renrotec.bean;

/**
 * getStatus.do 返回列表中的一项：业务名称 name（"kf"、"vip"）和是否开放 status（1 开放）。
 */
public class TYWStatus {
	private String name;
	private int status;

	public String getName() {
		return name;
	}

	public boolean enabled() {
		return status == 1;
	}
}
