/*
 * A TypeToken subclass whose captured generic type tells Gson to build a Duration.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Duration;

import com.google.gson.reflect.TypeToken;

final class DurationTypeToken2 extends TypeToken<Duration> {
	private final DurationCallback2 owner;

	DurationTypeToken2(DurationCallback2 owner) {
		this.owner = owner;
	}

}
