/*
 * Decides which storage move, if any, an installed app allows. softMoveJudge rejects old SDK
 * levels and system apps, and reports apps already on external storage as movable back. For other
 * apps it reads installLocation from the app's compiled AndroidManifest.xml through a package
 * context's AssetManager.
 */
package mobile.security.softmanager.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;

public class SoftMoveUtil {
	private static String tag = "SoftMoveUtil";
	public final static int INTERNALTOEXTERNAL = 0;
	public final static int EXTERNALTOINTERNAL = 1;
	public final static int ONLYINTERNALSTORAGE = 3;
	public final static int NOTSUPPORTSOFTMOVE = 4;
	/**
	 * Build.VERSION.SDK is a string, so it is parsed once when the class loads.
	 */
	public final static int SDKVERSION = Integer.parseInt(Build.VERSION.SDK);

	/**
	 * SDK版本是否支持支持app2sd
	 */
	public static boolean isSdkVersionSupport() {
		boolean supported = false;
		if (SDKVERSION >= Build.VERSION_CODES.FROYO) {
			supported = true;
		}
		return supported;
	}

	/**
	 * 应用迁移
	 * 
	 * @param ai
	 *            待判断应用的ApplicationInfo
	 * @return 1:表示可以转到系统内部空间 0：表示可以转到外部存储空间 3：表示暂只支持内部空间存储 4：表示永不支持SD卡迁移功能
	 */
	public static int softMoveJudge(Context context, ApplicationInfo ai){
		int ret = NOTSUPPORTSOFTMOVE;
		XmlResourceParser x = null;
		String configAndroidManifest = "AndroidManifest.xml";

		if(isSdkVersionSupport() != true){// SDK版本不支持app2sd,返回不支持
			return ret;
		}
		if((ai.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM){// 系统应用不支持app2sd
			return ret;
		}
		if((ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != ApplicationInfo.FLAG_EXTERNAL_STORAGE){// 不是外部存储应用,要分支不同流程
			try {
				PackageManager pm = context.getPackageManager();
				Context thirdAppContext = context.createPackageContext(// 创建第三方软件的上下文
						ai.packageName, 0);
				AssetManager am = thirdAppContext.getAssets();// 通过AssetManager解析已编译的AndroidManifest.xml
				x = am.openXmlResourceParser(configAndroidManifest);
				
				// The loop stops at the first manifest start tag by returning, so later tags are
				// never read.
				while (x.getEventType() != XmlResourceParser.END_DOCUMENT) {
					if (x.getEventType() == XmlResourceParser.START_TAG) {
						if(x.getName().matches("manifest") == true){
							int i;
							for (i = 0; i < x.getAttributeCount(); i++) {
								if (x.getAttributeName(i).matches("installLocation") == true) {
									// Value 0 (auto) and value 2 (preferExternal) allow a move
									// out, and 1 (internalOnly) forbids it. Any other number
									// leaves NOTSUPPORTSOFTMOVE, and a non-numeric value throws
									// and ends the same way.
									switch (Integer.parseInt(x.getAttributeValue(i))) {
									case 0:
										ret = INTERNALTOEXTERNAL;
										break;

									case 1:
										ret = ONLYINTERNALSTORAGE;
										break;
										
									case 2:
										ret = INTERNALTOEXTERNAL;
										break;
									}
									Log.i(tag,"getAttributeValue:"+x.getAttributeValue(i));
									Log.i(tag,"loadLabel:"+ai.loadLabel(pm).toString());
									return ret;
								}
							}
							// A manifest with no installLocation attribute is reported as
							// internal-only.
							return ONLYINTERNALSTORAGE;
						}
					}
					x.nextToken();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (x != null) {
					x.close();
				}
			}
		}
		else{
			return EXTERNALTOINTERNAL;//要显示SD卡转内部存储
		}
		// Reached after a caught exception, such as an unknown package, giving NOTSUPPORTSOFTMOVE.
		return ret;
	}
}
