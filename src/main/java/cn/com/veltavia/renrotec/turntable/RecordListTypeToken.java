/*
 * Gson type token for a List of LuckJoyRecord, so Gson keeps the element type when parsing the
 * record array.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.LuckJoyRecord;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RecordListTypeToken extends TypeToken<List<LuckJoyRecord>> {
	final RecordListCallback callback;

	RecordListTypeToken(RecordListCallback callback) {
		this.callback = callback;
	}
}
