/*
 * Toggles the checked flag of one PandoraDetail and mirrors it in the static
 * SmsReportAdapter.selectedItems, adding the item when checked and removing it when unchecked,
 * then redraws so getView copies the flag to the checkbox.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraDetail;

class SmsItemClickListener implements View.OnClickListener {
    final SmsReportAdapter adapter;
    private final PandoraDetail detail;

    SmsItemClickListener(SmsReportAdapter adapter,
                         PandoraDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    public void onClick(View paramView) {
        this.detail.setChecked(!this.detail.isChecked());
        if (this.detail.isChecked()) {
            SmsReportAdapter.selectedItems.add(this.detail);
        } else {
            SmsReportAdapter.selectedItems.remove(this.detail);
        }
        this.adapter.notifyDataSetChanged();
    }
}
