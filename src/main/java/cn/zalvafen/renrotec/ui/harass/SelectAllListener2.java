/*
 * Marks every recover row checked and refreshes the list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//全选按钮的点击监听器
class SelectAllListener2 implements View.OnClickListener {
    final HarassRecoverPart owner;

    SelectAllListener2(HarassRecoverPart harassRecoverPart) {
        this.owner=harassRecoverPart;
    }

    @Override
    public void onClick(View v) {
        //将所有列表项设为选中
        owner.selectedCount = owner.items.size();
        for (RecoverItem deleteItem : owner.items) {
            deleteItem.checked = true;
        }
        //更新列表
        owner.adapter.notifyDataSetChanged();
    }
}
