/*
 * Parses the address lookup response with Gson and fills the fragment's four text fields from it.
 * It also records in addressLoaded whether an address exists, so that a later commit updates that
 * address instead of saving a new one.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Address;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class AddressFetchCallback implements ResultListener {
    AddressFetchCallback(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(String result) {
        Type type = new AddressTypeToken(this).getType();
        // Trimming drops surrounding whitespace before parsing; a blank body or a JSON null makes
        // Gson return null, which takes the else branch.
        Address address = new Gson().fromJson(result.trim(), type);
        if (address != null) {
            owner.addressLoaded = true;
            owner.nameInput.setText(address.getUserName());
            owner.phoneInput.setText(address.getPhoneNum());
            owner.addressInput.setText(address.getAddress());
            owner.commentInput.setText(address.getNote());
        } else {
            // A false flag makes AddressFormClickListener send a save request rather than an
            // update.
            owner.addressLoaded = false;
        }
    }
}
