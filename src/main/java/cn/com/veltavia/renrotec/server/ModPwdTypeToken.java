/*
 * Gson type token for ModPWDResponse; ServerApi.modifyPassword calls getType on it, and owner is
 * only stored.
 */
package cn.com.veltavia.renrotec.server;

import cn.com.veltavia.renrotec.bean.ModPWDResponse;

import com.google.gson.reflect.TypeToken;

final class ModPwdTypeToken extends TypeToken<ModPWDResponse> {

	final ServerApi owner;
	ModPwdTypeToken(final ServerApi serverApi) {
			this.owner = serverApi;
	}
}
