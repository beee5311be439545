/*
 * Parses one prize-detail response and adds it, with the win time captured when the request was
 * made, to the record adapter; failures and null results add nothing.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class PrizeDetailCallback implements ResultListener {

	final PersonalCenterFragment owner;
	/**
	 * Win time of the record this request belongs to, paired with the detail on success.
	 */
	private final String recordTime;

	PrizeDetailCallback(PersonalCenterFragment owner, String recordTime) {
		this.owner = owner;
		this.recordTime = recordTime;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(String responseString) {
		Type type = new PrizeDetailTypeToken(this).getType();
		Gson gson = new Gson();
		PrizeDetail detail = gson.fromJson(responseString.trim(), type);
		if (detail != null) {
			owner.recordAdapter.addItem(recordTime, detail);
		}
	}
}
