package renrotec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Get the signature information of a package
 *
 */
public class SignatureChecker
{
  /**
   * Check the signature against the white list
   *  0: the package is in the white list with the same signature
   *  2: the package is in the white list, but the signature has changed
   *  1: the package is not in the white list
   *  
   * @param context app context
   * @param packageName checked packages
   * @return check result
   */
  public static int checkSignature(Context context,String packageName)
  {
	  boolean isExcept = false;
	  
    PackageManager pm = context.getPackageManager();
    
    try {
    	Signature[] sinatures=pm.getPackageInfo(packageName,PackageManager.GET_SIGNATURES).signatures;
		String sins = getSerialNumberHex(sinatures[0].toByteArray());
		
	    List<WhiteListEntry> entries = WhiteListDatabase.getInstance(context).
	        getEntriesByPackage(packageName);
	    
	    if (entries.size() == 0)
	    {
	      // 未知软件
	      return 1;
	    }
	    
	  //查询白名单表信息
	      for (WhiteListEntry entry : entries)
	      {
	        if (packageName.equals(entry.packageName))
	        {
	        	
	          if (sins.equalsIgnoreCase(entry.sign)) {
	            //找到了app为正常
	        	  return 0;
	          }else{
	        	  isExcept = true;
	          }
	        }
	      }
	      if (isExcept) {
	    	//app被串改过
	        return 2;
	      }
		
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}
    //没找到app为未知软件
return 1;
  }
  
  /**
	 * Get the signature serial number
	 * 
	 * @param sigs Certificate.
	 * @return Hex string of the serial string
	 */
  public static String getSerialNumberHex(byte[] sigs)
  {
    String serialNumberHex = null;
    try
    {
      CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
      InputStream input = new ByteArrayInputStream(sigs);
      X509Certificate cert = (X509Certificate) certFactory
          .generateCertificate(input);
      String pubKey = cert.getPublicKey().toString();
      //签名真实序列号
      BigInteger realSerial = cert.getSerialNumber();
      serialNumberHex = realSerial.toString(16); // 16进制
    } catch (CertificateException e) {
      e.printStackTrace();
    }
    return serialNumberHex;
  }
}
