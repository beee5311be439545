/*
 * Gson type token for PostAnswer that gives AddressUpdateCallback a runtime Type to parse the
 * update answer into.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PostAnswer;

import com.google.gson.reflect.TypeToken;

final class AddressUpdateTypeToken extends TypeToken<PostAnswer> {
    AddressUpdateTypeToken(AddressUpdateCallback owner) {
        this.owner = owner;
    }

    final AddressUpdateCallback owner;
}
