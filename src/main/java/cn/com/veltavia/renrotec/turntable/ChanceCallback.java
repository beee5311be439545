/*
 * Handles the remaining-chances response: parses it with Gson into a Chance, stores its count on
 * the turntable fragment and shows it in the chance label if that label exists.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Chance;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class ChanceCallback implements ResultListener {
	final TurntableFragment owner;

	ChanceCallback(TurntableFragment owner) {
		this.owner = owner;
	}

	/**
	 * Failure is ignored, so the previous chance count and label stay as they are.
	 */
	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(String responseString) {
		
		Type type = new ChanceTypeToken(this).getType();
		Gson gson = new Gson();
		Chance chance = gson.fromJson(responseString.trim(), type);
		if (chance != null) {
			owner.chances = chance.getNum();
			if (owner.chanceText != null) {
				owner.chanceText.setText(String.valueOf(owner.chances));
			}
		}
	}
}
