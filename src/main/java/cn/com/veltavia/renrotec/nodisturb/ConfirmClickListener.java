/*
 * Handles the confirm button. When the two time fields form a valid range, it stores them in
 * preferences, closes the host activity and shows a toast that depends on whether the status label
 * reads on. Otherwise it shows an error toast and saves nothing.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class ConfirmClickListener implements View.OnClickListener {
    final NoDisturbFragment fragment;

    ConfirmClickListener(NoDisturbFragment nodisturbfragment) {
        this.fragment = nodisturbfragment;
    }

    @Override
    public final void onClick(View v) {

        try {
            // Both texts are trimmed before the comparison and again before saving, so the stored
            // values match what was validated. An unparseable field makes isTimeRangeValid throw;
            // the exception is caught below, preferences stay untouched and no toast appears.
            if (NoDisturbFragment.isTimeRangeValid(fragment.startTimeView
                    .getText().toString().trim(), fragment.endTimeView.getText()
                    .toString().trim())) {

                SharedPreferences.Editor edit = fragment.prefs
                        .edit();
                edit.putString("startTime_sp",
                        fragment.startTimeView.getText()
                                .toString().trim());
                edit.putString(
                        "endTime_sp",
                        fragment.endTimeView.getText().toString()
                                .trim());
                // commit writes synchronously, so both times are persisted before the activity is
                // asked to finish.
                edit.commit();
                fragment.getActivity().finish();

                // The toast is chosen from the label text ("开启状态" means on), which onViewCreated
                // and EnableCheckedListener keep in step with the flag, rather than from the
                // stored preference.
                if ("开启状态".equals(fragment.disturbLogo.getText().toString())) {
                    Toast.makeText(fragment.getActivity(),
                            "设置成功,将在该时间段内自动挂掉来电", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(fragment.getActivity(),
                            "免打扰没有开启,该时间段内不会自动挂掉来电",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(fragment.getActivity(),
                        "结束时间小于开始时间或开始时间设置错误,请重新设置", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
