/*
 * Marks every row of the delete list as checked, sets selectedCount to the item count, then
 * redraws the list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class SelectAllCallsListener implements View.OnClickListener {
    final HarassCallDeletePart part;

    SelectAllCallsListener(HarassCallDeletePart harassCallDeletePart) {
        this.part = harassCallDeletePart;
    }

    @Override
    public void onClick(View arg0) {
        // The count is set outright rather than added to, so rows that were already checked are
        // not counted twice.
        this.part.selectedCount = this.part.items.size();
        for (CallDeleteItem item : this.part.items) {
            item.checked = true;
        }
        this.part.adapter.notifyDataSetChanged();
    }

}
