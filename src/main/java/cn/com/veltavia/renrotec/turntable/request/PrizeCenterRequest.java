/*
 * Request for one prize's details. The id given to the constructor becomes the prizeid query
 * value, so new PrizeCenterRequest(3) fetches prize/getPrizeCenter.do?prizeid=3.
 */
package cn.com.veltavia.renrotec.turntable.request;

import cn.com.veltavia.renrotec.SecretApplication;

@SuppressWarnings("unused")
public final class PrizeCenterRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getPrizeCenter.do?prizeid=1
	 */
	private String phone;
	private int prizeId;

	@SuppressWarnings("static-access")
	public PrizeCenterRequest(int prizeId) {
		super();
		this.prizeId = prizeId;
		phone = SecretApplication.phoneNumber;
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("getPrizeCenter.do");

		sb.append("?prizeid=").append(prizeId);

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
