package cn.com.veltavia.renrotec.util;

/**
 * 
 * RC4加密解密类
 */
public final class Rc4Cipher {

  public Rc4Cipher(String paramString) {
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
      key[i] = (byte) paramString.charAt(i % paramString.length());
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
  public final byte[] process(byte[] paramArrayOfByte, int paramInt) {
    int i = 0;
    byte[] arrayOfByte1 = new byte[paramInt];
    System.arraycopy(paramArrayOfByte, 0, arrayOfByte1, 0, paramInt);
    byte[] arrayOfByte2 = new byte[arrayOfByte1.length];
    int j = 0;
    int k = 0;
    while (i < arrayOfByte1.length) {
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
        b = arrayOfByte1[i];
        arrayOfByte2[i] = (byte) (sbox[l] ^ b);
      } else {
        arrayOfByte2[i] = arrayOfByte1[i];
      }
      i++;
      // the index is kept in short range
      i = (short) i;
    }
    return arrayOfByte2;
  }

  private static int mixIndex(int paramInt) {
    return (paramInt >> 8 << 8 ^ paramInt);
  }

  int[] sbox;
  byte[] key;
}
