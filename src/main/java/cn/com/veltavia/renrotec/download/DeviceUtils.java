/*
 * Reports two device facts: the processor count, read from the sysfs CPU directory, and whether a
 * package name appears among the packages PackageManager lists as installed.
 */
package cn.com.veltavia.renrotec.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机内部信息
 * 
 */
public final class DeviceUtils {

	
	/**
	 * 获取系统的处理器数量.
	 * @return int 返回CPU数量
	 */
	public static int getCpuCount() {
		// The fallback of 1 is returned whenever listing or filtering throws, for example when
		// listFiles returns null and reading length fails.
		int count = 1;
		try {
			File dir = new File("/sys/devices/system/cpu/");
			// Counts the directory entries that the CityCodeTable filter accepts; HttpPool
			// multiplies this count by 5 to size its thread pool.
			return dir.listFiles(new CityCodeTable()).length;
		} catch (Exception e) {
		}
		return count;
	}
	
	/**
	 * 判断某个apk是否已经安装
	 * @param context 上下文
	 * @param packageName 包名(package)
	 * @return boolean 是否安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
        // Collects the name of each installed package, then checks membership, so a null or empty
        // package list yields false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }
	
	
}
