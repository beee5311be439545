/*
 * Routes clicks from a task row's buttons by view id. Delete and edit hand the row's bound task to
 * the item view's listener. Cancel and duplicate slide the controls out, and duplicate then
 * reports the task. Any other id is ignored.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class ButtonClickListener implements View.OnClickListener {
    final NDTaskItemView itemView;

    ButtonClickListener(NDTaskItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View aView) {
        switch (aView.getId()) {
            case R.id.all_in_delete:
                itemView.listener.onDelete(itemView.task);
                return;
            case R.id.all_in_edit:
                itemView.listener.onItemSelected(itemView.task);
                return;
            case R.id.all_in_cancel:
                // Cancel slides out only while the controls are shown.
                if (itemView.controlLayout.getVisibility() == View.VISIBLE) {
                    itemView.slideOut();
                }
                return;
            case R.id.all_in_duplicate:
                // The slide-out is started before the duplicate is reported, whatever the
                // controls' current visibility.
                itemView.slideOut();
                itemView.listener.onDuplicate(itemView.task);
                return;
            default:
                break;
        }
        return;
    }

    /**
     * The byte argument is ignored; this only delegates to the one-argument constructor.
     */
    ButtonClickListener(NDTaskItemView itemView, byte arg1) {
        this(itemView);
    }
}
