package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

/**
 * Resolve click events on Record fragment.
 */
public final class RecordClickListener implements View.OnClickListener {
    final RecordFragment fragment;

    /**
     * Constructor.
     * @param f The fragment this click listener is for.
     */
    public RecordClickListener(final RecordFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            // Clears the adapter first, so the empty state is computed from the cleared list.
            case R.id.clean:
                fragment.adapter.clearRecords();
                fragment.updateEmptyState();
                break;
            case R.id.btn_back:
                // Leaving is left to the callback. The default callback does nothing here.
                fragment.callback.onBack();
                break;
            default:
                break;
        }
    }
}
