/*
 * Parses the prize list response as a list of PrizeDetail and hands it to the detail fragment's
 * adapter, which replaces its rows with it.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class PrizeListCallback implements ResultListener {
    PrizeListCallback(DetailFragment owner) {
        this.owner = owner;
    }

    final DetailFragment owner;

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(String result) {
        Type type = new PrizeListTypeToken(this).getType();
        ArrayList<PrizeDetail> prizeDetails =
            new Gson().fromJson(result.trim(), type);
        // A null parse or a failure keeps the rows already shown; an empty JSON array clears them.
        if (prizeDetails != null) {
            owner.adapter.setItems(prizeDetails);
        }
    }
}
