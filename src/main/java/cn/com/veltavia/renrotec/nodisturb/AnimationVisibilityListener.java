/*
 * Keeps a view's visibility in step with a show or hide animation. For a show, the view becomes
 * VISIBLE as the animation starts, so the whole animation can be seen. For a hide, it turns GONE
 * only when the animation ends, so it stays on screen while animating out. Each phase is logged
 * under the item view's tag.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

final class AnimationVisibilityListener implements Animation.AnimationListener {
    final NDTaskItemView itemView;
    /**
     * True for a show animation and false for a hide; it selects which callback changes the
     * visibility.
     */
    private final boolean visible;
    private final View targetView;

    AnimationVisibilityListener(NDTaskItemView itemView, boolean visible, View view) {
        this.itemView = itemView;
        this.visible = visible;
        this.targetView = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView", "end");
        if (!visible)
            targetView.setVisibility(View.GONE);
        return;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView", "repeat");
        return;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDTaskItemView", "start");
        if (visible)
            targetView.setVisibility(View.VISIBLE);
        return;
    }
}
