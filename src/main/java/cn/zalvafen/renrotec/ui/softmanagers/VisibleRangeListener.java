/*
 * Records the ListView's first and last visible positions on the fragment at each scroll callback,
 * reaching the fragment through the handler. isExpandedInView uses these positions to tell whether
 * the expanded row currently has a view.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.widget.AbsListView;

class VisibleRangeListener implements AbsListView.OnScrollListener {

    final ListSetupHandler handler;
    
    VisibleRangeListener(final ListSetupHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        handler.fragment.firstVisiblePos = view.getFirstVisiblePosition();
        handler.fragment.lastVisiblePos = view.getLastVisiblePosition();
    }
}
