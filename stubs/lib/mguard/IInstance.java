/*
 * Stands in for the instance interface of the outside security engine (package mguard) the mobile.security
 * SDK was built on; no registry serves it. Written from the SDK's calls only (AntitheftManager).
 */
package mguard;

public interface IInstance {

	/** 释放实例 */
	void recycle();
}
