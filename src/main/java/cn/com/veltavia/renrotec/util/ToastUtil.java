/*
 * Keeps one shared Toast. showToast and showExitToast reuse it by changing its text, so the
 * context passed on the first call stays in use. cancel hides the Toast and clears it, so the next
 * call builds a new one.
 */
package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

/**
 * 信息显示类
 */
public final class ToastUtil {

    public static void showToast(Context context, String text) {
        if (toast == null) {
          toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
          toast.setText(text);
        }
        toast.show();
    }

    public static void showExitToast(Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, R.string.click_again_exit, Toast.LENGTH_SHORT);
        } else {
            toast.setText(R.string.click_again_exit);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static Toast toast;
}
