/*
 * A stream cipher keyed by a text string. The constructor fills a 256-entry state table and
 * permutes it with the key, and process XORs keystream bytes into the input. The table is permuted
 * in place on every call and keeps that state afterwards, so decrypting needs a fresh instance
 * built with the same key.
 */
package cn.com.veltavia.renrotec.util;

/**
 * 
 * RC4加密解密类
 */
public final class Rc4Cipher {

  public Rc4Cipher(String keyText) {
    sbox = new int[256];
    key = new byte[256];
    int i = 0;
    while (i < 256) {
      sbox[i] = i;
      i++;
    }
    i = 0;
    int j = 0 & 0xFF;
    while (i < 256) {
      key[i] = (byte) keyText.charAt(i % keyText.length());
      i++;
    }
    int k;
    for (i = 0; i < 255; i++) {
      j = j + sbox[i] + key[i];
      j %= 256;
      k = sbox[i];
      sbox[i] = sbox[j];
      sbox[j] = k;
    }

  }

  // Only bytes at even positions are transformed; odd positions are copied unchanged.
  public final byte[] process(byte[] data, int length) {
    int i = 0;
    byte[] input = new byte[length];
    System.arraycopy(data, 0, input, 0, length);
    byte[] output = new byte[input.length];
    int j = 0;
    int k = 0;
    while (i < input.length) {
      int l;
      byte b;
      if (i % 2 == 0) {
        j++;
        j = mixIndex(j);
        k = mixIndex(k + sbox[j]);
        l = sbox[j];
        sbox[j] = sbox[k];
        sbox[k] = l;
        l = mixIndex(sbox[j] + mixIndex(sbox[k]));
        b = input[i];
        output[i] = (byte) (sbox[l] ^ b);
      } else {
        output[i] = input[i];
      }
      i++;
    }
    return output;
  }

  /**
   * Keeps only the low 8 bits of any int. For example, 300 becomes 300 ^ 256 = 44.
   */
  private static int mixIndex(int value) {
    return (value >> 8 << 8 ^ value);
  }

  int[] sbox;
  byte[] key;
}
