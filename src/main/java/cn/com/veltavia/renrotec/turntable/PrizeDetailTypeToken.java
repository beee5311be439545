/*
 * Gson type token for PrizeDetail, used by the detail callback to parse each prize response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;

import com.google.gson.reflect.TypeToken;

final class PrizeDetailTypeToken extends TypeToken<PrizeDetail> {
	final PrizeDetailCallback callback;

	PrizeDetailTypeToken(PrizeDetailCallback callback) {
		this.callback = callback;
	}
}
