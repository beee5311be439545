/*
 * ImageView for a meter needle holding the PointerAnimation given at construction; callers set the
 * needle image as its background.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.widget.ImageView;

public class PointerView extends ImageView {
    private int level = -1;

    private PointerAnimation animation;

    public PointerView(Context context, PointerAnimation animation) {
        super(context);
        this.animation = animation;
    }
}
