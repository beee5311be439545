package cn.com.veltavia.renrotec.service;

/**
 * Lets a bound client exempt a package from locking for a while.
 */
public interface TempUnlockListener {
	void addTempUnlocked(String pkgName);
}
