package renrotec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.zalvafen.renrotec.module.virus.VirusAppInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 解析apk信息的工具类
 */
public class PackageParserUtil {

    /**
     * 解析apk信息
     *
     * @param context 上下文
     * @param apkPath apk路径
     * @return VirusAppInfo对象，解析失败且未取得包名时返回null
     */
    public static VirusAppInfo parseApkInfo(final Context context, final String apkPath) {
        // Created before the try so that a failure after the package name is read can still return
        // this partly filled object.
        final VirusAppInfo info = new VirusAppInfo();

        String packageName = null;
        try {
            // PackageParser is a hidden platform class reached by reflection; a missing class,
            // constructor, method or field ends up in the catch below.
            final Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");

            final Constructor<?> declaredConstructor = packageParserClass
                .getConstructor();

            final Object packageParser = declaredConstructor.newInstance();

            final DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();

            final Method parsePackageMethod = packageParserClass.getDeclaredMethod("parsePackage",
                new Class<?>[] {
                    File.class,
                    int.class
                });

            final Object pkg = parsePackageMethod.invoke(packageParser, new Object[] {
                new File(apkPath),
                0
            });

            final ApplicationInfo appInfo = (ApplicationInfo)pkg.getClass()
                .getDeclaredField("applicationInfo")
                .get(pkg);

            final String mAppVersionName = (String)pkg.getClass()
                .getDeclaredField("mVersionName")
                .get(pkg);

            final File sourceFile = new File(apkPath);
            // Kept apart from info so the catch can tell whether parsing got as far as the package
            // name.
            packageName = appInfo.packageName;
            info.packageName = appInfo.packageName;
            info.setFilePath(sourceFile.getAbsolutePath());
            info.setFormattedSize(Formatter.formatFileSize(context, sourceFile.length()));
            info.setSize(sourceFile.length());
            info.setVersionName(mAppVersionName);

            // The apk is not installed, so a fresh AssetManager pointed at its path is needed to
            // load its label and icon.
            final Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
            final Object assetMag = assetMagCls.getConstructor(new Class[0]).newInstance(new Object[0]);
            final Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath",
                new Class[] {
                    String.class
                });

            assetMag_addAssetPathMtd.invoke(assetMag, new Object[] {
                apkPath
            });

            Resources res = context.getResources();
            // Reuses the device's display metrics and configuration so the apk's resources resolve
            // for the current screen and locale.
            res = Resources.class.getConstructor(assetMag.getClass(), res.getDisplayMetrics().getClass(), res.getConfiguration().getClass())
                .newInstance(assetMag, res.getDisplayMetrics(), res.getConfiguration());

            String apkName = null;
            // A labelRes of 0 means no label resource, and the app name stays null.
            if (appInfo.labelRes != 0) {
                apkName = (String)res.getText(appInfo.labelRes);
            }
            info.setAppName(apkName);
            info.setLabel(apkName);

            final Drawable icon = res.getDrawable(appInfo.icon);
            info.setIcon(icon);
        } catch (final Exception e) {
            e.printStackTrace();
            Log.i("ParseSdApp", apkPath);
            // Once the package name is known, a later failure still returns info, possibly without
            // name or icon.
            if (packageName == null || packageName.equals("")) {
                return null;
            }
        }
        return info;
    }
}
