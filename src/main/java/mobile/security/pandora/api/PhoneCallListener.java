/*
 * Callbacks for one-ring blocks, one-ring auto-blacklisting and ended calls, the last given block
 * counts.
 */
package mobile.security.pandora.api;

public interface PhoneCallListener {

 
	public void setOnOneRingBlockListener(String number) ;
	public void setOnOneRingAutoBlackListener(String number) ;
	public String setOnEndCurrentCallListener(String number,int blockCount, int noReadCount) ;
	
	
}
