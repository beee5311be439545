/*
 * Finishes HarassRemarkPromptActivity when its close image is tapped, leaving the shared suspect
 * list and counters as they are.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//关闭图片的点击监听器
class RemarkCloseListener implements View.OnClickListener {
    final HarassRemarkPromptActivity owner;

    RemarkCloseListener(HarassRemarkPromptActivity harassRemarkPromptActivity) {
        this.owner=harassRemarkPromptActivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
