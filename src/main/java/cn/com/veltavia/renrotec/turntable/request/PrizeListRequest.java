/*
 * Request for the prize list: a parameterless GET to prize/prizeList.do, answered through
 * RequestCallback.
 */
package cn.com.veltavia.renrotec.turntable.request;

@SuppressWarnings("unused")
public final class PrizeListRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/prizeList.do
	 */
	public PrizeListRequest() {
		super();
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("prizeList.do");

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
