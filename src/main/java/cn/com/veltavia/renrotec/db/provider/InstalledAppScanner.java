/*
 * Builds the list of installed packages the app shows, one AppInfo per package. getInstalledApps
 * asks the PackageManager for every package with its activities, marks four requested permissions,
 * and copies the version, package name, label and icon. It also records whether each package is a
 * user app and whether it sits in internal storage. Only packages that pass the activity and label
 * filter are returned.
 */
package cn.com.veltavia.renrotec.db.provider;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.com.veltavia.renrotec.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class InstalledAppScanner
{
    public static List<AppInfo> getInstalledApps(Context context)
    {
        PackageManager pMgr = context.getPackageManager();
        // GET_ACTIVITIES makes PackageManager fill in packageInfo.activities; without it that
        // array stays null and the activity check below would drop every package.
        List<PackageInfo> packages = pMgr.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        List<AppInfo> appslist = new ArrayList<AppInfo>();
        for (PackageInfo packageInfo : packages)
        {
            AppInfo apps = new AppInfo();
            // requestedPermissions is null for a package that requests none, hence the null check.
            // Only exact name matches set a flag, and any other permission is ignored.
            String[] permission = packageInfo.requestedPermissions;
            if (permission != null && permission.length > 0)
            {
                for (String perstr : permission)
                {

                    if ("android.permission.INTERNET".equals(perstr))
                    {
                        apps.setUsenet(true);
                    }
                    else if ("android.permission.READ_CONTACTS".equals(perstr))
                    {
                        apps.setUsecontact(true);
                    }
                    else if ("android.permission.ACCESS_FINE_LOCATION".equals(perstr))
                    {
                        apps.setUsegps(true);
                    }
                    else if ("android.permission.SEND_SMS".equals(perstr))
                    {
                        apps.setUsesms(true);
                    }
                }
            }
            apps.setVersion(packageInfo.versionName);
            String packname = packageInfo.packageName;
            apps.setPackname(packname);
            // The label is kept in a local because the filter below tests it as well as storing
            // it.
            String appname = packageInfo.applicationInfo.loadLabel(pMgr).toString();
            apps.setAppicon(packageInfo.applicationInfo.loadIcon(pMgr));
            apps.setAppname(appname);
            int flags = packageInfo.applicationInfo.flags;
            // A package without FLAG_SYSTEM counts as a user app. For example, flags with
            // FLAG_SYSTEM set make the AND non-zero, so userapp becomes false.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0)
            {
                apps.setUserapp(true);
            }
            else
            {
                apps.setUserapp(false);
            }
            // inRom is true unless FLAG_EXTERNAL_STORAGE is set, that is, unless the app is
            // installed on external storage.
            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0)
            {
                apps.setInRom(true);
            }
            else
            {
                apps.setInRom(false);
            }
            // acts is null or empty for a package that declares no activities. The label tests
            // below use contains, a case-sensitive substring match, so a label such as "Welcome"
            // is also skipped because it contains "com".
            ActivityInfo[] acts = packageInfo.activities;
            // Skip this app itself, apps without activities and system-like components
            if (!"cn.com.veltavia.renrotec".equals(packname)
                && (acts != null && acts.length > 0) && !appname.contains("Android") && !appname.contains("com")
                && !appname.contains("miui") && !appname.contains("\u63d2\u4ef6") && !appname.contains("\u670d\u52a1")
                && !appname.contains("\u8f93\u5165\u6cd5") && !appname.contains("\u7cfb\u7edf") && !appname.contains("\u684c\u9762")
                && !appname.contains("SIM") && !appname.contains("\u641c\u7d22"))
            {
                // A skipped package's AppInfo, including its loaded icon, is simply discarded.
                appslist.add(apps);
            }
        }
        return appslist;
    }
}
