/*
 * Gson type token for LuckJoy, used to turn a successful draw response body into the result.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.LuckJoy;

import com.google.gson.reflect.TypeToken;

final class LuckJoyTypeToken extends TypeToken<LuckJoy> {
	final LuckJoyCallback callback;

	LuckJoyTypeToken(LuckJoyCallback callback) {
		this.callback = callback;
	}
}
