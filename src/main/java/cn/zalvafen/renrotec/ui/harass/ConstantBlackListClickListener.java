/*
 * Handles the two buttons of the activity's prompt. Both close the activity's dialogFactory if it
 * is showing and then start a background task: AddConstantBlackTask for the left button and
 * AddToBlackListTask for the middle one. Any other view id does nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

class ConstantBlackListClickListener implements View.OnClickListener {
    final HarassConstantBlackListActivity activity;

    ConstantBlackListClickListener(HarassConstantBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (activity.dialogFactory != null && activity.dialogFactory.isShowing()) {
                    activity.dialogFactory.dismiss();
                }
                // An AsyncTask instance runs only once, so each click builds a new one.
                // AddConstantBlackTask does not read the string argument.
                new AddConstantBlackTask(this).execute(new String[]{""});
                break;
            case R.id.btn_middle:
                if (activity.dialogFactory != null && activity.dialogFactory.isShowing()) {
                    activity.dialogFactory.dismiss();
                }
                new AddToBlackListTask(this).execute(new String[]{""});
                break;
            default:
                break;
        }

    }
}
