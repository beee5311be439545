/*
 * Routes the dialog buttons of the message black list page, dismissing the dialog first if it is
 * showing. btn_middle starts AddSmsContactsTask and btn_left starts ClearSmsBlackListTask, and
 * each task holds this listener to reach the activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

    class SmsBlackListButtonListener implements View.OnClickListener {
        final HarassSmsBlackListActivity activity;

        SmsBlackListButtonListener(HarassSmsBlackListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_middle:
                    if (activity.dialog != null && activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    //将选择的短信添加到现在的黑名单里
                    new AddSmsContactsTask(this).execute("");
                    break;
                case R.id.btn_left:
                    if (activity.dialog != null && activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    // Each click makes a new task, because an AsyncTask can be executed only once.
                    new ClearSmsBlackListTask(this).execute("");
                    break;
                default:
                    break;
            }
        }
    }
