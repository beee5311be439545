/*
 * Encrypts a string with DES in CBC mode and PKCS5 padding under a fixed IV, and returns the
 * ciphertext as Base64 text produced by Base64Encoder.
 */
package renrotec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

	private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 };
	public static String defaultKey = "12345678";

	/**
	 * The key is the string's bytes in the platform default charset, and DES needs at least 8 of
	 * them or init throws InvalidKeyException. data is encoded with the default charset too, and
	 * every checked crypto exception passes to the caller.
	 */
	public static String encryptDes(String data, String key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		byte b[] = cipher.doFinal(data.getBytes());
		return Base64Encoder.encodeBase64(b);
	}

}
