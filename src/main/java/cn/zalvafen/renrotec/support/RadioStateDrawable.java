package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawable for radio selected and unselected state.
 *
 */
public class RadioStateDrawable extends Drawable {
	private Bitmap mBitMap;
	private String mTitle;
	/**
	 * These statics are shared by every instance and must be set before any drawable is built or
	 * drawn. With iconSize at 0 the bitmap scaling throws.
	 */
	public static int mScreenWidth;
	public static float iconSize; // 用于缩放
	public static float mDensity;
	public static float mTextSize; // 用于字体Size
	
	static int mTabWidth;

	/**
	 * Constructor.
	 *
	 * @param context The Application's context
	 * @param drawableId Id of an StateListDrawable
	 * @param title The drawable's title
	 * @param checked State of the drawable
	 */
	public RadioStateDrawable(Context context, int drawableId, String title, boolean checked) {
		super();
		mTitle = title;
		// Get the state list drawable and select the state to render
		StateListDrawable stateDrawable = 
			(StateListDrawable) context.getResources().getDrawable(drawableId);

		// An empty state array picks the unchecked item of the state list.
		if (checked) {
			stateDrawable.setState(new int[] { android.R.attr.state_checked });
		} else {
			stateDrawable.setState(new int[0]);
		}
		
		// The selected item must be a BitmapDrawable, or this cast throws.
		mBitMap = ((BitmapDrawable) stateDrawable.getCurrent()).getBitmap();
		// 缩放图片
		mBitMap = Bitmap.createScaledBitmap(mBitMap, (int) iconSize, (int) iconSize, true); 
	}

	/**
	 * Set the alpha of the drawable
	 *
	 * @param alpha Integer specifying the drawable alpha
	 *        (0 - transparent / 255 - opaque)
	 */
	@Override
	public void setAlpha(int alpha) { }

	/**
	 * Set a ColorFilter for the drawable
	 *
	 * @param cf ColorFilter
	 */
	@Override
	public void setColorFilter(ColorFilter cf) { 
	}

	/**
	 * Get the drawable opacity.
	 *
	 * @return Integer representing the drawable opacity
	 */
	@Override
	public int getOpacity() {
		return 0;
	}

	/**
	 * Draw the drawable on a canvas.
	 *
	 * @param canvas The canvas to be drawn
	 */
	@Override
	public final void draw(Canvas canvas) {
		int width = mBitMap.getWidth();  
        int height = mBitMap.getHeight();  
        // Centres the icon in the tab, e.g. tab 120 and icon 48 give x 36.
        int orix = (mTabWidth - width)/2; // 根据Tab大小和图片大小算出原始X坐标
        // The cast applies before the multiply, so density 1.5 gives 2, not 3.
        int oriy = (int) mDensity * 2; // 略微向下移动一点
        
        // The text starts 3 dp below the icon.
        float textStartY = height + oriy + 3 * mDensity; // 文字demo y坐标
        
        Paint p = new Paint();  
        p.setColor(Color.WHITE);// 设置白色  
        p.setStyle(Style.FILL);//设置填满  
        p.setTextSize(mTextSize);//设置字体大小  
        p.setTypeface(Typeface.DEFAULT);
        p.setTextAlign(Align.CENTER);
        p.setAntiAlias(true); // 抗锯齿
        
        // Align.CENTER puts the text on the tab's midpoint; the baseline drops half the text size.
        canvas.drawText(mTitle, mTabWidth/2, textStartY + (mTextSize / 2), p);   
		
        canvas.drawBitmap(mBitMap, orix, oriy, p);
	}
}
