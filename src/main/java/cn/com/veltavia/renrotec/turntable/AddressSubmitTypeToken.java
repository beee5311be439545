/*
 * Gson type token for PostAnswer; subclassing TypeToken records the type argument so Gson can read
 * it at runtime.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PostAnswer;

import com.google.gson.reflect.TypeToken;

final class AddressSubmitTypeToken extends TypeToken<PostAnswer> {
    AddressSubmitTypeToken(AddressSubmitCallback owner) {
        this.owner = owner;
    }

    final AddressSubmitCallback owner;
}
