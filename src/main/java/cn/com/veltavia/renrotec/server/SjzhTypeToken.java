/*
 * Gson type token for SJZHResponse; SjzhService.commit2 calls getType on it, and owner is only
 * stored.
 */
package cn.com.veltavia.renrotec.server;

import cn.com.veltavia.renrotec.bean.SJZHResponse;

import com.google.gson.reflect.TypeToken;

final class SjzhTypeToken extends TypeToken<SJZHResponse> {

		final SjzhService owner;
		SjzhTypeToken(final SjzhService joSjzhService) {
			this.owner = joSjzhService;
		}
		
	
}
