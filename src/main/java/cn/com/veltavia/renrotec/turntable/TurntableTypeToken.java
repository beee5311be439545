/*
 * Gson type token for Turntable, created by the turntable callback to parse the setup response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Turntable;

import com.google.gson.reflect.TypeToken;

final class TurntableTypeToken extends TypeToken<Turntable> {
	final TurntableCallback callback;

	TurntableTypeToken(TurntableCallback callback) {
		this.callback = callback;
	}
}
