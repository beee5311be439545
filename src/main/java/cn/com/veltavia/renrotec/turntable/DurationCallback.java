/*
 * Parses the duration response and copies its editAddress flag onto the form fragment. It then
 * refreshes button visibility, so commit and reform show only when editing is allowed.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.Duration;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class DurationCallback implements ResultListener {
    DurationCallback(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(String result) {
        Type type = new DurationTypeToken(this).getType();
        Duration duration = new Gson().fromJson(result.trim(), type);
        // A null parse or a failure leaves editAddress at its previous value, which is false until
        // a response sets it.
        if (duration != null) {
            owner.editAddress = duration.isEditAddress();
            owner.updateButtonVisibility();
        }
    }
}
