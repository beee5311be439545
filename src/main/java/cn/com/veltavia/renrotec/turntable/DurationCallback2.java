/*
 * Handles the activity-period reply by parsing the trimmed body with Gson into a Duration, using
 * DurationTypeToken2. It then copies the working-time flag into the fragment, where startLottery
 * checks it.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Duration;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class DurationCallback2 implements ResultListener {
	private final TurntableFragment fragment;

	DurationCallback2(TurntableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(String result) {
		Type t = new DurationTypeToken2(this).getType();
		Duration p = new Gson().fromJson(result.trim(), t);

		// Gson returns null for an empty body, so working keeps its previous value in that case,
		// just as it does on failure.
		if (p != null) {
			fragment.working = p.isWorkingTime();
		}
	}

	@Override
	public final void onFailure() {

	}

}
