/*
 * Loads a native library when the class initializes and exposes one native method that takes a
 * string and a key and returns a string.
 */
package cn.zalvafen.renrotec.module.smsfilter;

public class NativeSms {
	static {
		System.loadLibrary("encryptionanddecryption");
	}

	//=======================解码=============================
    public static native String decodingDataFromJNI(String str,String strKey);
}
