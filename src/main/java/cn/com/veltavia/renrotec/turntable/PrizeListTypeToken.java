/*
 * Gson type token for an ArrayList of PrizeDetail; the subclass keeps the element type, which a
 * plain class literal would lose.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PrizeListTypeToken extends TypeToken<ArrayList<PrizeDetail>> {
    PrizeListTypeToken(PrizeListCallback owner) {
        this.owner = owner;
    }

    final PrizeListCallback owner;
}
