/*
 * Request that draws a prize for the user: a GET to prize/getPrize.do with phone read from
 * SecretApplication at construction. TurntableFragment sends it from startLottery, only when all
 * of its checks pass.
 */
package cn.com.veltavia.renrotec.turntable.request;

import android.content.Context;

import cn.com.veltavia.renrotec.SecretApplication;

@SuppressWarnings("unused")
public final class PrizeRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getPrize.do?phone=11111111111
	 */

	private Context context;
	String phone;

	public PrizeRequest(Context context) {
		super();
		this.context = context;
		phone = SecretApplication.phoneNumber;
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("getPrize.do");

		sb.append("?phone=").append(this.phone);

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
