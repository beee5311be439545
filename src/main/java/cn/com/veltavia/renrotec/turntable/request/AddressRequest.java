/*
 * Request for the user's stored address: a GET to prize/getUserAddress.do with userid set to the
 * phone number that BaseRequest captured at construction.
 */
package cn.com.veltavia.renrotec.turntable.request;

public final class AddressRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getUserAddress.do?userid=11111111111.
	 */
	public AddressRequest() {
		super();
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("getUserAddress.do");
		sb.append("?userid=").append(phoneNumber);

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
