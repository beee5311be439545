package renrotec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px/sp 换算
 */
public class DisplayUtil {

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** dp 转 px，四舍五入 */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * metrics(context).density + 0.5f);
	}

	/** dp 转 px，舍去小数 */
	public static int dipToPxOffset(Context context, float dip) {
		return (int) (dip * metrics(context).density);
	}

	/** px 转 sp */
	public static int pxToSp(Context context, float px) {
		return (int) (px / metrics(context).scaledDensity + 0.5f);
	}

	/** 屏幕密度（dp 到 px 的倍数） */
	public static float getScaleFactor(Context context) {
		return metrics(context).density;
	}

	/** 用户字体缩放比例（sp 与 dp 之比） */
	public static float getScaleRatio(Context context) {
		DisplayMetrics dm = metrics(context);
		return dm.scaledDensity / dm.density;
	}

	/** 把以 dp 计的字号换成画笔所用的 px */
	public static float scaleTextSize(Context context, float textSize) {
		return textSize * metrics(context).density;
	}

	public static int getScreenWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return metrics(context).heightPixels;
	}

	/** 解码图片资源 */
	public static Bitmap decodeBitmap(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}
}
