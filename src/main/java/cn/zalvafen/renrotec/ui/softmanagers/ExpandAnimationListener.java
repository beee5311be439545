/*
 * Ends an expand or collapse animation on a list row. When the animation ends, the row's entry has
 * its checked flag flipped. For the row the user tapped, the fragment's expandedPosition is also
 * toggled. animationIdle is cleared when the animation starts and set when it ends, so row taps
 * are ignored while a row is animating.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.animation.Animation;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

class ExpandAnimationListener implements Animation.AnimationListener {

    final SoftUninstallFragment2 fragment;
    /**
     * Stays false through the two-argument constructor, which collapses an earlier row and leaves
     * expandedPosition for the tapped row's listener to set.
     */
    private boolean toggleExpand;
    
    private int position;

    public ExpandAnimationListener(SoftUninstallFragment2 fragment,
            int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public ExpandAnimationListener(SoftUninstallFragment2 fragment,
            int position, boolean toggleExpand) {
        this.fragment = fragment;
        this.position = position;
        this.toggleExpand = toggleExpand;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SoftEntry entry = SoftUninstallFragment2.softEntries.get(position);
        // The flag is flipped only after the animation has run, so the data change follows the
        // visible one.
        entry.checked = !entry.checked;
        if (toggleExpand) {
            // 已经展开了的.
            if (position == fragment.expandedPosition) {
                fragment.expandedPosition = -1;
            }
            // 记录新展开的项
            else {
                fragment.expandedPosition = position;
            }
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.animationIdle = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.animationIdle = false;
    }
}
