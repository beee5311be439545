/*
 * Reads the signing certificate of an APK file through reflection on the platform's hidden
 * PackageParser class. It returns the first signature as a character string.
 */
package cn.com.veltavia.renrotec.util;

import android.content.pm.Signature;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 读取apk签名
 */
public final class SignatureReader {

	public static String readSignature(String apkPath) {
	    Object localObject1;
		try {
			Class<?> localClass = Class.forName("android.content.pm.PackageParser");
			Constructor<?> localConstructor = localClass.getConstructor(new Class[0]);
			Object localParser = localConstructor.newInstance(new Object[0]);
			
			File localFile = new File(apkPath);
			Method localMethod = localClass.getDeclaredMethod("parsePackage", new Class[] { File.class, Integer.TYPE });
			
			// Calls parsePackage with the flag value 64, then collectCertificates on the parsed
			// result. The signatures are read afterwards from that result's mSigningDetails field,
			// so this order is required.
			Object localObject2 = localMethod.invoke(localParser, new Object[] { localFile, Integer.valueOf(64) });
			
			localClass.getDeclaredMethod("collectCertificates", new Class[] { localObject2.getClass(), Boolean.TYPE }).invoke(localParser, new Object[] { localObject2, Boolean.FALSE });
					
			localObject1 = localObject2.getClass().getDeclaredField("mSigningDetails").get(localObject2);
			localObject1 = localObject1.getClass().getDeclaredField("signatures").get(localObject1);
			localObject1 = ((Signature[]) localObject1)[0];
			localObject2 = ((Signature) localObject1).toCharsString();
			return (String) localObject2;
		} catch (Exception localException) {
			// A missing class, method or field, or an empty signature array, ends up here, and the
			// method returns null.
			localException.printStackTrace();
		}
		return null;
	}

}
