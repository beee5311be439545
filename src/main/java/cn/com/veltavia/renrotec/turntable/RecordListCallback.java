/*
 * Parses the winning-record list for the personal center and, for each record, sends a
 * prize-center request keyed by that record's prize, tagging its callback with the record's insert
 * time. Detail rows therefore reach the adapter one per response.
 */
package cn.com.veltavia.renrotec.turntable;

import android.content.Context;

import cn.com.veltavia.renrotec.turntable.bean.LuckJoyRecord;
import cn.com.veltavia.renrotec.turntable.request.PrizeCenterRequest;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

final class RecordListCallback implements ResultListener {
	final PersonalCenterFragment owner;

	RecordListCallback(PersonalCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(String responseString) {
		List<LuckJoyRecord> records = null;
		Type type = new RecordListTypeToken(this).getType();
		Gson gson = new Gson();
		records = gson.fromJson(responseString.trim(), type);
		if (records != null) {
			// An empty list sends no requests; three records send three requests.
			for (LuckJoyRecord record : records) {
				/** 发送请求获取对应奖品详情 */
				Context activity = owner.activity;
				PrizeCenterRequest centerRequest = new PrizeCenterRequest(
						record.getPrize().getPkPrize());
				centerRequest.fetch(new PrizeDetailCallback(owner, record
						.getInsertTime()));
			}
		}
	}
}
