package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

    class CallBlackListBottomClickListener implements View.OnClickListener {
        final HarassCallBlackListActivity activity;

        CallBlackListBottomClickListener(HarassCallBlackListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // btn_middle only closes the dialog. btn_left removes the selected calls from the white
            // list, then closes the page. Other ids do nothing.
            switch (v.getId()) {
                case R.id.btn_middle:
                    //关闭dialog
                    if (activity.dialog != null && activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    break;
                case R.id.btn_left:
                    // Done before finish, because the selection goes away with the activity.
                    this.activity.removePendingFromWhiteList();
                    //关闭所在activity
                    this.activity.finish();
                    break;
            }
        }
    }
