/*
 * Routes two dialog buttons of the call black list page to background tasks. Each press first
 * dismisses the activity's dialog if it is showing. It then starts a new task that reaches the
 * activity through this listener.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

 class CallBlackListButtonListener implements View.OnClickListener {
     final HarassCallBlackListActivity activity;

    CallBlackListButtonListener(HarassCallBlackListActivity callBlackListActivity) {
         this.activity = callBlackListActivity;
    }

    @Override
    public void onClick(View v) {
        // Ids other than btn_middle and btn_left fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_middle:
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();//关闭 dialog
                }
                //将选择的一条或多条联系人添加到黑名单
                new AddCallContactsTask(this).execute("");
                break;
            case R.id.btn_left:
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                new ClearCallBlackListTask(this).execute("");
                break;
        }

    }


}
