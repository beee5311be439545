/*
 * Static plane-geometry helpers: getAngle takes y before x, as Math.atan2 does, and returns
 * degrees from -180 to 180, while getDistance returns the Euclidean distance.
 */
package cn.com.veltavia.renrotec.applock;

public final class GeometryUtils {
	public static double getAngle(double y, double x) {
		double radians = Math.atan2(y, x);
		return Math.toDegrees(radians);
	}

	public static double getDistance(double x1, double y1,
			double x2, double y2) {
		double dxSquared = Math.abs(x1 - x2)
				* Math.abs(x1 - x2);
		double dySquared = Math.abs(y1 - y2)
				* Math.abs(y1 - y2);
		return Math.sqrt(dxSquared + dySquared);
	}
}
