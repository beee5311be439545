/*
 * Gson type token for LoginResponse; ServerApi.login2 calls getType on it, and owner is only
 * stored.
 */
package cn.com.veltavia.renrotec.server;

import cn.com.veltavia.renrotec.bean.LoginResponse;

import com.google.gson.reflect.TypeToken;

final class LoginTypeToken extends TypeToken<LoginResponse> {
    final ServerApi owner;
	LoginTypeToken(final ServerApi serverApi) {
			this.owner = serverApi;
	}
}
