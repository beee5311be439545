/*
 * Gson type token for LoginResponse; ServerApi.visitorLogin2 calls getType on it, and owner is
 * only stored.
 */
package cn.com.veltavia.renrotec.server;

import cn.com.veltavia.renrotec.bean.LoginResponse;

import com.google.gson.reflect.TypeToken;

final class VisitorLoginTypeToken extends TypeToken<LoginResponse> {
    final ServerApi owner;
	VisitorLoginTypeToken(final ServerApi serverApi) {
			this.owner = serverApi;
	}
}
