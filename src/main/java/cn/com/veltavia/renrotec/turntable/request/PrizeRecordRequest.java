/*
 * Request for the user's prize records: a GET to prize/getRecordPrize.do with userid taken from
 * the number BaseRequest captured at construction.
 */
package cn.com.veltavia.renrotec.turntable.request;

@SuppressWarnings("unused")
public final class PrizeRecordRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getRecordPrize.do?userid=11111111111
	 */
	public PrizeRecordRequest() {
        super();
	}

	@Override
	protected final String getEndpoint() {
        StringBuilder sb = new StringBuilder("getRecordPrize.do");
        sb.append("?userid=").append(phoneNumber);

		return sb.toString();
	}

    @Override
	protected final String getBasePath() {
		return "prize/";
	}

}
