/*
 * Request for the activity rules: a parameterless GET to prize/getRule.do through BaseRequest's
 * plain fetch.
 */
package cn.com.veltavia.renrotec.turntable.request;

@SuppressWarnings("unused")
public final class RuleRequest extends BaseRequest {

	/**
	 * http://ip:端口/TYWS_Server/prize/getRule.do
	 */
	public RuleRequest() {
        super();
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("getRule.do");

		return sb.toString();
	}

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
