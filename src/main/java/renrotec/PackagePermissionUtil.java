package renrotec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds installed packages whose requestedPermissions contain the given permission, matched by
 * exact string equality.
 */
public class PackagePermissionUtil {
    //获取指定权限的应用 uid 列表
    public static List<Integer> getUidsByPermission(Context context, String permission) {
        List<Integer> appList = new ArrayList<Integer>();
        PackageManager pm = context.getPackageManager();
        try {
            List<PackageInfo> packages = pm.getInstalledPackages(
                    PackageManager.GET_PERMISSIONS);
            for (PackageInfo packageInfo : packages) {
                // Packages that request no permissions have requestedPermissions set to null.
                String[] permissions = packageInfo.requestedPermissions;
                if (permissions != null) {
                    for (String str : permissions) {
                        if (permission.equals(str)) {
                            appList.add(packageInfo.applicationInfo.uid);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appList;
    }

    //获取指定权限的应用 packageInfo 列表
    public static List<PackageInfo> getPackagesByPermission(Context context, String permission) {
        List<PackageInfo> appList = new ArrayList<PackageInfo>();
        PackageManager pm = context.getPackageManager();
        // An exception from PackageManager here reaches the caller instead of giving a partial
        // list.
        List<PackageInfo> packages = pm.getInstalledPackages(
                PackageManager.GET_PERMISSIONS);
        for (PackageInfo packageInfo : packages) {
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                for (String str : permissions) {
                    if (permission.equals(str)) {
                        appList.add(packageInfo);
                        break;
                    }
                }
            }
        }
        return appList;
    }

}
