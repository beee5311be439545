/*
 * Handles taps on app rows so that a single row stays expanded. A tap is ignored while
 * animationIdle is false. Otherwise, if a different row is expanded, that row is collapsed first:
 * with an animation when it is in view, or by flipping its checked flag directly when it is not.
 * The tapped row's hidden layout is then animated, with a listener that toggles expandedPosition
 * when the animation ends.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

import renrotec.ExpandAnimation;

class ItemExpandListener implements AdapterView.OnItemClickListener {

    final SoftUninstallFragment2 fragment;
    private boolean[] flags;
    
    public ItemExpandListener(SoftUninstallFragment2 fragment ) {
        this.fragment = fragment;
        Log.d("appdev", "集合的大小" + SoftUninstallFragment2.softEntries.size());
        flags = new boolean[SoftUninstallFragment2.softEntries.size()];
    }
 

    @Override
    public void onItemClick(AdapterView<?> parent, final View v,
            final int position, long id) {
        // 动画是否闲置
        if (fragment.animationIdle) {
            // 已经有一个展开的了，
            if (fragment.expandedPosition != -1) {
                // 如果刚好是自己展开的，不做任何保存，直接由下面的代码来伸缩自己即可。
                // 如果不是自己，首先，必须折叠上一个伸展的。
                if (position != fragment.expandedPosition) {
                    ExpandAnimation anim = null;
                    // 展开的项在可视区域内，具有展开的View对象。则直接开启收缩动画
                    if (fragment.isExpandedInView()) {
                        // The old row's animation uses the two-argument listener, so it only flips
                        // that entry's checked flag; the tapped row's listener then overwrites
                        // expandedPosition.
                        anim = new ExpandAnimation(fragment.expandedView,
                                500);
                        anim.setAnimationListener(new ExpandAnimationListener(
                                fragment, fragment.expandedPosition));
                        // View动画播放
                        fragment.expandedView.startAnimation(anim);
                        // 记得销毁这个即将伸展的View
                        fragment.expandedView = null;
                    }
                    // 如果展开的View不在视图内，则不具有View对象。没有动画效果，只有数据的改变。
                    else {
                        // An out-of-view row has no view to animate, so only its data is changed.
                        SoftEntry entry = SoftUninstallFragment2.softEntries
                                .get(fragment.expandedPosition);
                        entry.checked = !entry.checked;

                    }
                }
            }

            // 刚点击的那项：基本过程就是获取checked变量，然后执行动画。动画结束时才会真正改变那个Entry
            fragment.expandedView = v.findViewById(R.id.ll_hidelayout_soft);
            // When the tapped row is itself the expanded one, this same animation collapses it,
            // and the listener resets expandedPosition to -1.
            ExpandAnimation anim = new ExpandAnimation(fragment.expandedView,
                    500);
            anim.setAnimationListener(new ExpandAnimationListener(fragment,
                    position, true));
            fragment.expandedView.startAnimation(anim);
        }

    }
}
