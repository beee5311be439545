/*
 * App info subtype that adds no fields to its parent.
 */
package renrotec;

public class PlainAppInfo extends AppInfo2 {
}
