/*
 * Gson type token for BaseResponse; ServerApi calls getType on it to parse actionlog replies, and
 * owner is only stored.
 */
package cn.com.veltavia.renrotec.server;

import cn.com.veltavia.renrotec.bean.BaseResponse;

import com.google.gson.reflect.TypeToken;

final class BaseResponseTypeToken extends TypeToken<BaseResponse> {
	final ServerApi owner;
	BaseResponseTypeToken(final ServerApi serverApi) {
			this.owner = serverApi;
	}
}
