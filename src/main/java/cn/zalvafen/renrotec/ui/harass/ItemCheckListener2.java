/*
 * Toggles one recover row's checked flag and keeps HarassRecoverPart.selectedCount in step with
 * it, adding one on check and subtracting one on uncheck.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//列表项的点击监听器
class ItemCheckListener2 implements View.OnClickListener {
    final RecoverAdapter adapter;
    private final RecoverItem item;
    private final boolean checked;
    ItemCheckListener2(RecoverAdapter recoverAdapter, RecoverItem item, boolean checked) {
        this.adapter=recoverAdapter;
        this.item = item;
        this.checked = checked;
    }

    @Override
    public void onClick(View v) {
        //切换选择状态
        item.checked = !checked;
        //如果当前项的被选中，则选择项加一，否则选择项减一
        if (item.checked) {
            adapter.owner.selectedCount++;
        } else {
            adapter.owner.selectedCount--;
        }
        // The flip uses the state captured when the row was bound; this refresh makes the adapter
        // rebind the row with a new listener holding the new state.
        adapter.notifyDataSetChanged();
    }
}
