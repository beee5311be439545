/*
 * Parses the turntable setup response; malformed JSON or a null result ends quietly. Otherwise it
 * shows the latest winners' text in the scrolling label when present, loads the wheel image from
 * the returned URL into the pointer view, and reveals the turntable.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Turntable;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

final class TurntableCallback implements ResultListener {
	final TurntableFragment owner;

	TurntableCallback(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(String responseString) {
		Type type = new TurntableTypeToken(this).getType();
		Gson gson = new Gson();
		Turntable turntable;
		try {
			turntable = gson.fromJson(responseString.trim(), type);
		} catch (JsonParseException e) {
			return;
		}
		if (turntable == null) {
			return;
		}
		/** 最后得奖用户中奖信息列表和转盘url */
		owner.prizeRecordText = turntable.getPrizeRecordList();
		if (owner.prizeRecordText != null) {
			// Requests a redraw of the label after the text change.
			owner.rollText.setText(owner.prizeRecordText);
			owner.rollText.invalidate();
		}
		if (turntable != null) {
			owner.bitmap.display(owner.pointerView, turntable.getTableUrl());
			owner.showTurnTable();
		}
	}
}
