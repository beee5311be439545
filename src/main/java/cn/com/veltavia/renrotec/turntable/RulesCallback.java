/*
 * Writes a successful rules response straight into the rule fragment's text view without parsing;
 * null responses and failures leave the text unchanged.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.request.ResultListener;

final class RulesCallback implements ResultListener {
	final RuleFragment owner;

	RulesCallback(RuleFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(String responseString) {
		if (responseString != null) {
			owner.rulesContent.setText(responseString);
		}
	}
}
