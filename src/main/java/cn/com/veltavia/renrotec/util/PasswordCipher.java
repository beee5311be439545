package cn.com.veltavia.renrotec.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加解密：AES/CBC，密钥为 key 的 SHA-256 摘要，结果为 Base64 文本。
 * 同一个 key 加密的文本用 decrypt 还原；null 原样返回。
 */
public final class PasswordCipher {

	public static String encrypt(String plain, String key) {
		if (plain == null) {
			return null;
		}
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("加密失败", e);
		}
	}

	public static String decrypt(String encrypted, String key) {
		if (encrypted == null) {
			return null;
		}
		try {
			byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException("解密失败", e);
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		byte[] iv = new byte[16];
		System.arraycopy(digest, 16, iv, 0, 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(digest, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
