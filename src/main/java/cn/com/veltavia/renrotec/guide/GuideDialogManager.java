/*
 * Shows a guide dialog at most once per guide type, remembering shown types as an int flag in the
 * "guide_dialog_show" preferences. The type string is looked up in GuideTypeMap to pick one of
 * four layout sets. That set is given to a new GuideDialog before it is shown.
 */
package cn.com.veltavia.renrotec.guide;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.veltavia.renrotec.R;

import java.util.Map;

public final class GuideDialogManager {
    private static final Map<String, Integer> typeIndexMap = new GuideTypeMap();

    private static int[] testLayouts = {R.layout.guide_view_test, R.layout.guide_view_test};
    private static int[] noDisturbListLayouts = {
            R.layout.guide_no_disturb_list_enable,
            R.layout.guide_no_disturb_list_click
    };
    private static int[] noDisturbTimeLayouts = {
            R.layout.guide_no_disturb_view_time_line_split,
            R.layout.guide_no_disturb_view_time_type_switch,
            R.layout.guide_no_disturb_view_time_user_edit,
            R.layout.guide_no_disturb_view_time_point_edit,
            R.layout.guide_no_disturb_view_time_point_delete
    };

    private static int[] newsLayouts = {R.layout.guide_news_list};

    public static void showOnce(Context context, String guideDialogType) {
        SharedPreferences preferences = context.getSharedPreferences("guide_dialog_show", Context.MODE_PRIVATE);
        int newsGuideDialogShow = preferences.getInt(guideDialogType, 0);

        // Shows a dialog only for a known type whose flag is still 0. For example, a second call
        // for the news list type reads 1 and shows nothing.
        if (typeIndexMap.containsKey(guideDialogType) && newsGuideDialogShow == 0) {
            int currentPosition = typeIndexMap.get(guideDialogType);
            GuideDialog guideDialog = new GuideDialog(context);

            switch (currentPosition) {
                case 0:
                    guideDialog.setPageLayouts(testLayouts);
                    guideDialog.show();
                    break;

                case 1:
                    guideDialog.setPageLayouts(noDisturbListLayouts);
                    guideDialog.show();
                    break;

                case 2:
                    guideDialog.setPageLayouts(noDisturbTimeLayouts);
                    guideDialog.show();
                    break;

                case 3:
                    guideDialog.setPageLayouts(newsLayouts);
                    guideDialog.show();
                    break;
            }
        }

        // The flag is written on every call, including for types absent from the map, so any type
        // string passed here is recorded as shown even if no dialog appeared.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(guideDialogType, 1);
        editor.commit();
    }
}
