/*
 * Handler that, for each message, stores the int under the "Percent" key of its data bundle into
 * the bound PointerAnimation's percent field.
 */
package com.generic.ui.widgets;

import android.os.Handler;
import android.os.Message;

class PercentHandler extends Handler {
    final PointerAnimation animation;
    final PointerAnimation animationAlias;

    PercentHandler(PointerAnimation animation) {
        this.animation = animationAlias = animation;
    }

    @Override
    public void handleMessage(final Message msg) {
        animationAlias.percent = msg.getData().getInt("Percent");
    }
}
