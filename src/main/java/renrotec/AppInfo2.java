/*
 * Holds an app's package name, label, signature and an integer flag.
 */
package renrotec;

public class AppInfo2 {
    public int flag;
    // 包名
    public String packageName;
    // 名称
    public String label;
    // 签名
    public String signature;
}
