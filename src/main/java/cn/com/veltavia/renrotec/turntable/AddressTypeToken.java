/*
 * Gson type token that names Address as the target type for parsing the address lookup response.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Address;

import com.google.gson.reflect.TypeToken;

final class AddressTypeToken extends TypeToken<Address> {
    AddressTypeToken(AddressFetchCallback owner) {
        this.owner = owner;
    }

    final AddressFetchCallback owner;
}
