/*
 * Request for the activity period: a GET to prize/getDuration.do with no parameters, whose reply
 * TurntableFragment parses through DurationCallback2.
 */
package cn.com.veltavia.renrotec.turntable.request;

@SuppressWarnings("unused")
public final class DurationRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getDuration.do
	 */
	public DurationRequest() {
        super();
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("getDuration.do");

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
