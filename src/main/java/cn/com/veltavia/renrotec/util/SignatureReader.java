package cn.com.veltavia.renrotec.util;

import android.content.pm.Signature;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 读取apk签名
 */
public final class SignatureReader {

	public static String readSignature(String paramString) {
	    Object localObject1;
		try {
			Class<?> localClass = Class.forName("android.content.pm.PackageParser");
			Constructor<?> localConstructor = localClass.getConstructor(new Class[] { String.class });
			Object localParser = localConstructor.newInstance(new Object[] { paramString });
			
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			localDisplayMetrics.setToDefaults();
			File localFile = new File(paramString);
			Method localMethod = localClass.getDeclaredMethod("parsePackage", new Class[] { File.class, String.class, DisplayMetrics.class, Integer.TYPE });
			
			Object localObject2 = localMethod.invoke(localParser, new Object[] { localFile, paramString, localDisplayMetrics, Integer.valueOf(64) });
			
			localClass.getDeclaredMethod("collectCertificates", new Class[] { localObject2.getClass(), Integer.TYPE }).invoke(localParser, new Object[] { localObject2, Integer.valueOf(64) });
					
			localObject1 = localObject2.getClass().getDeclaredField("mSignatures").get(localObject2);
			localObject1 = ((Signature[]) localObject1)[0];
			localObject2 = ((Signature) localObject1).toCharsString();
			return (String) localObject2;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return null;
	}

}
