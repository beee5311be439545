/*
 * Gson type token for the HttpAnswer envelope, created by the lottery callback to parse a draw
 * response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.HttpAnswer;

import com.google.gson.reflect.TypeToken;

final class HttpAnswerTypeToken extends TypeToken<HttpAnswer> {
	final LuckJoyCallback callback;

	HttpAnswerTypeToken(LuckJoyCallback callback) {
		this.callback = callback;
	}
}
