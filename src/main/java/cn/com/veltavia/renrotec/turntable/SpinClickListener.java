/*
 * Tap handler on the rotating image. It only marks a spin as pending on the fragment.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class SpinClickListener implements View.OnClickListener {
    private final TurntableFragment fragment;

    SpinClickListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.spinPending = true;
    }
}
