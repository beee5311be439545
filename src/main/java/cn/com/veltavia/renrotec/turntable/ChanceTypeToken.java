/*
 * Gson type token describing Chance, built by the chance callback to parse its response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Chance;

import com.google.gson.reflect.TypeToken;

final class ChanceTypeToken extends TypeToken<Chance> {
	final ChanceCallback callback;

	ChanceTypeToken(ChanceCallback callback) {
		this.callback = callback;
	}
}
