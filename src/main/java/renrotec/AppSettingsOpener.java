/*
 * Opens the system app-details settings screen for a given package name, where the user can grant
 * permissions.
 */
package renrotec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * 打开应用设置界面，是用户可以进行授权等操作。
 * 
 */
public class AppSettingsOpener {

    /**
     * 打开应用设置界面
     * 
     * @param pkg
     *            包名
     * @param context
     *            上下文
     */
    public static void openAppSettings(String pkg, Context context) {
        /** 获取包名的URI */
        Uri pkgUri = Uri.parse("package:" + pkg);
        /** 打开系统的应用详情设置界面 */
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkgUri);
        /**
         * 若没有该段则会不起作用
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new-task flag lets this start from a context that is not an activity, such as a
        // service or application context.
        context.startActivity(intent);
    }

}
