/*
 * Serves a fixed list of pre-inflated guide pages to a ViewPager.
 */
package cn.com.veltavia.renrotec.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<View>();
    private LayoutInflater inflater;

    public GuidePagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces any previous pages. Each layout is inflated once with no parent, and the same view
     * objects are reused whenever the pager adds or removes them.
     */
    public final void setLayouts(int[] pageLayouts) {
        views.clear();
        for (int pageLayout : pageLayouts) {
            View itemView = inflater.inflate(pageLayout, null);
            views.add(itemView);
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, so isViewFromObject can match by identity.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
