/*
 * Toggles one delete-list row and keeps the part's selectedCount in step with it.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class CallDeleteItemClickListener implements View.OnClickListener {
    final CallDeleteAdapter adapter;
    private final CallDeleteItem item;
    private final boolean wasChecked;

    CallDeleteItemClickListener(CallDeleteAdapter callDeleteAdapter, CallDeleteItem item,
                                boolean checked) {
        this.adapter = callDeleteAdapter;
        this.item = item;
        this.wasChecked = checked;
    }

    @Override
    public void onClick(View view) {
        //点击某一item 会改变你是否已被选择的状态
        item.checked = !wasChecked;
        // The new state is taken from the value captured at bind time, and the refresh below
        // rebinds rows with fresh listeners. Example: with the count at 2, clicking an unchecked
        // row checks it and the count becomes 3.
        if (item.checked) {
            this.adapter.part.selectedCount += 1;
        } else {
            this.adapter.part.selectedCount -= 1;
        }
        this.adapter.notifyDataSetChanged();//刷新适配器数据
    }
}
