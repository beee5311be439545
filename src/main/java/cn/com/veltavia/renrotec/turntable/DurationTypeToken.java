/*
 * Gson type token that names Duration as the target type when DurationCallback parses its
 * response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Duration;

import com.google.gson.reflect.TypeToken;

final class DurationTypeToken extends TypeToken<Duration> {
    DurationTypeToken(DurationCallback owner) {
        this.owner = owner;
    }

    final DurationCallback owner;
}
