/*
 * Plain holder pairing an app's display name with its package name.
 */
package mobile.security.common;

public class BaseAppEntry {
	public String appName;
	public String packageName;
}
