package cn.com.veltavia.renrotec.applock;

/**
 * True only if (x, y) lies strictly inside the circle: the square root of the summed squared
 * offsets must be below radius, so a point on the edge returns false.
 */
public final class PointUtils {
	
	public static boolean isWithinRadius(float x, float y,
			float radius, float centerX, float centerY) {
		float dySquared = (centerY - y) * (centerY - y);
		float dx = (x - centerX);
		float distanceSquared = dySquared + dx * (x - centerX);
		
		if (Math.sqrt(distanceSquared) < radius) {
			return true;
		}
		return false;
	}

}
