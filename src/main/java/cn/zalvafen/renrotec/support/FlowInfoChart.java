/*
 * Draws a line chart of daily traffic over a sliding nine-day window of a 32-day series, with a
 * dashed grid, scaled Y labels and month.day X labels. setDrawData converts raw byte counts into
 * one unit, fills the 32-entry value, day and month arrays, and picks a starting window around
 * today. Horizontal drags then shift that window one day at a time through slidingBackwards and
 * slidingForward. draw calls transformationDate to turn the window's values into point heights,
 * then plots points and joining lines only up to the current day. The window position and drag
 * positions are static, so every instance shares them.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class FlowInfoChart extends View {

	private Context mcontext;

	/**
	 * Start index of the visible window in the 32-entry arrays; every path that sets it keeps it
	 * between 0 and 23, so index + 9 stays within 32.
	 */
	private static int mcurrentIndex = 0;
	private static int old_mcurrentIndex = 0;
	/**
	 * Current and previous X positions of a drag, in pixels, compared by onTouchEvent to tell its
	 * direction.
	 */
	static int start_x = 0;
	static int old_start_x = 0;
	/**
	 * Day zero for getTime; setDrawData's Min and Max are day offsets from it.
	 */
	private static long beginTime = new GregorianCalendar(2000, 0, 1, 0, 0, 0)
			.getTimeInMillis();
	private static final long dayTime = 24 * 60 * 60 * 1000;

	// ///视图宽高
	private static int maxWidth = 0;
	/**
	 * The view height minus a 20-pixel bottom margin used for the day labels; draw sets it before
	 * transformationDate reads it.
	 */
	private static int maxHeight = 0;
	// ////////////
	private float[][] mPoints = new float[9][2];
	/**
	 * Full 32-day series: mMonth and mData hold each entry's month (1-12) and day of month, and
	 * mValues holds its amount in mUnit.
	 */
	private int[] mMonth = new int[32];

	/**
	 * Lowercase unit chosen by setDrawData, one of "mb", "kb" or "b"; draw shows it as M, K or B.
	 */
	String mUnit = "";
	/**
	 * Day labels for the nine columns, copied from mDrawData by transformationDate; only the first
	 * 9 slots are used.
	 */
	private int[] mShownDays = new int[16];
	/**
	 * The nine visible entries, copied from the 32-day arrays starting at mcurrentIndex.
	 */
	private float[] mDrawValues = new float[9];
	/**
	 * Top of the Y scale in mUnit; transformationDate rounds it to a multiple of 5.
	 */
	private float max_data = 0;
	private float[] mValues = new float[32];
	private int[] mData = new int[32];

	private int[] mDrawData = new int[9];
	private int[] mDrawMonth = new int[9];
	/**
	 * True while the window shows the final days; draw then shortens the grid and joins one point
	 * fewer.
	 */
	private boolean m_DrawState = false;

	/**
	 * Today's month (1-12) and day, captured in setDrawData and used to stop plotting at today.
	 */
	private int mCurrentMonth = 0;
	private int mCurrentDay = 0;

	public FlowInfoChart(Context context) {
		super(context);
		mcontext = context;
	}

	public FlowInfoChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		mcontext = context;
	}

	/**
	 * Moves the window one day later and caps it at the end: from index 23 it steps to 24, is
	 * pulled back to 23, and the same last nine days 23..31 are copied again.
	 */
	private void slidingBackwards() {
		++mcurrentIndex;
		// A reset to 22 passes the next check unchanged, so the window shows 22..30.
		if (mcurrentIndex >= 32) {
			mcurrentIndex = 22; // 显示到最后
			m_DrawState = true;
		}
		if (mcurrentIndex > 23) {
			--mcurrentIndex;
			// Marks that the end was reached, so the next slidingForward restarts from 23 and
			// shows 22..30.
			old_mcurrentIndex = 32;
			m_DrawState = true;
		}
		if (mcurrentIndex + 9 > 32) {
			int j = 0;
			m_DrawState = true;
			for (int k = 23; k < 32; ++k) {
				mDrawValues[j] = mValues[k];
				mDrawData[j] = mData[k];
				mDrawMonth[j] = mMonth[k];
				++j;
			}
		} else {

			int j = 0;
			for (int k = mcurrentIndex; k < mcurrentIndex + 9; ++k) {
				mDrawValues[j] = mValues[k];
				mDrawData[j] = mData[k];
				mDrawMonth[j] = mMonth[k];
				++j;
			}
		}
	}

	/**
	 * Moves the window one day earlier. Here too the window starts at mcurrentIndex, covering
	 * [mcurrentIndex, mcurrentIndex + 9).
	 */
	private void slidingForward() {
		int i = 0;
		// After a backward slide capped at the end, restarting from 23 makes the decrement below
		// land on 22.
		if (old_mcurrentIndex == 32) {
			mcurrentIndex = 23;
			old_mcurrentIndex = 0;
		}
		--mcurrentIndex;
		// Moving earlier leaves the end of the data, so the end layout is turned off.
		m_DrawState = false;
		// Indexes below 0 snap the window to the first 9 entries and reset the index to 0.
		if (mcurrentIndex < 0) {
			mcurrentIndex = 0;
			int j = 0;
			while (i < 9) {
				mDrawValues[j] = mValues[i];
				mDrawMonth[j] = mMonth[i];
				mDrawData[j] = mData[i];
				++j;
				++i;
			}// end while
		}// end if
		else
		{
			int j = 0;
			for (int k = mcurrentIndex; k < mcurrentIndex + 9; ++k) {
				mDrawValues[j] = mValues[k];
				mDrawMonth[j] = mMonth[k];
				mDrawData[j] = mData[k];
				j++;
			}
		}// end else
	}

	/**
	 * Fills the series with random values 0-99 and day numbers 1-32 and shows the first nine,
	 * leaving the window index, months and max_data as they are.
	 */
	public void Refrence() {
		int i = 0;
		Random rd = new Random();
		for (i = 0; i < 32; ++i) {
			mValues[i] = rd.nextInt(100);
			mData[i] = i + 1;

			if (i < 9) {
				mDrawValues[i] = mValues[i];// 小页面 用于显示 用
				mDrawData[i] = mData[i];
				mDrawMonth[i] = mMonth[i];
			}
		}// end for
		invalidate();
	}

	/**
	 * Parses the formatFileSize text back to bytes. Only a GB, MB or KB suffix is recognised;
	 * anything else is treated as a one-letter unit. Example: "1.50 MB" gives 1.5 * 1024 * 1024.
	 */
	public float changeDataB(long data) {
		// The comma becomes a dot so Float.valueOf can parse decimals written with a comma; the
		// last two characters are taken as the unit.
		String str = Formatter.formatFileSize(mcontext, data).replace(',', '.');
		String Unit = str.toLowerCase().substring(str.length() - 2,
				str.length());
		if (Unit.equals("mb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024 * 1024);

		} else if (Unit.equals("kb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024);
		} else if (Unit.equals("gb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024 * 1024 * 1024);
		} else {
			return Float.valueOf(str.toLowerCase()
					.substring(0, str.length() - 1));
		}

	}

	/**
	 * Same parsing as changeDataB but returns kilobytes: text "2.00 MB" gives 2048, and "512 B"
	 * gives 0.5.
	 */
	public float changeDataKb(long data) {

		String str = Formatter.formatFileSize(mcontext, data).replace(',', '.');
		String Unit = str.toLowerCase().substring(str.length() - 2,
				str.length());
		if (Unit.equals("mb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024);

		} else if (Unit.equals("kb")) {
			return Float
					.valueOf(str.toLowerCase().substring(0, str.length() - 2));
		} else if (Unit.equals("gb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024 * 1024);
		} else// B
		{
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 1)) / 1024);
		}

	}

	/**
	 * Returns megabytes: text "512 KB" gives 0.5, and "1.00 GB" gives 1024.
	 */
	public float changeDataM(long data) {
		String str = Formatter.formatFileSize(mcontext, data).replace(',', '.');
		String Unit = str.toLowerCase().substring(str.length() - 2,
				str.length());
		if (Unit.equals("mb")) {
			return Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2));

		} else if (Unit.equals("kb")) {
			return (Float
					.valueOf(str.toLowerCase().substring(0, str.length() - 2)) / 1024);
		} else if (Unit.equals("gb")) {
			return (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 2)) * 1024);
		} else {
			return (Float.valueOf(str.toLowerCase()
					.substring(0, str.length() - 1)) / 1024 / 1024);
		}
	}

	/**
	 * transformationDate runs first so point heights and max_data match the current size and
	 * window before anything is drawn.
	 */
	@Override
	public void draw(Canvas canvas) {

		// ////总宽与高
		int width = getWidth() - 20;
		int heigth = getHeight() - 20;

		maxWidth = width;
		maxHeight = getHeight() - 20;

		transformationDate();

		Paint mPaintBlue = new Paint();
		mPaintBlue.setColor(0xFFF3F8F9);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		Path path = new Path();
		paint.setTextSize(14);
		DashPathEffect effects = new DashPathEffect(
				new float[] { 2, 2, 2, 2 }, 1);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

		// /////////// 绘画横
		float start_y = 0;
		double y = ((heigth - start_y) / 11.0f);
		for (int h = 0; h < 12; ++h) {
			path.moveTo(40, start_y);
			// In the end layout the lines stop at width instead of running 20 pixels further.
			if (m_DrawState) {
				path.lineTo(width, start_y);
			} else {
				path.lineTo(width + 20, start_y);
			}
			paint.setPathEffect(effects);
			canvas.drawPath(path, paint);
			start_y += y;
		}// end for

		// ////////画 y 轴线的数值
		start_y = 0;
		Paint ypaint = new Paint();
		ypaint.setTextSize(16);
		ypaint.setColor(Color.BLACK);

		// A floor of 5 keeps every_add at 1 or more.
		if (max_data < 5) {
			max_data = 5;
		}

		int data = (int) max_data;
		int every_add = data / 5;

		String unit_str;
		// Drops the trailing b of "mb" or "kb" so labels read M or K, while "b" stays B.
		if (mUnit.length() >= 2) {
			unit_str = mUnit.substring(0, mUnit.length() - 1);
		} else {
			unit_str = mUnit;
		}
		for (int j = 0; j < 12; ++j) {
			if ((j % 2 != 0) && (j != 11)) {
				ypaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(String.valueOf(data) + unit_str.toUpperCase(),
						39, start_y, ypaint);
				data = data - every_add;
			}
			if (j == 11) {
				ypaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText("0" + unit_str.toUpperCase(), 39, start_y,
						ypaint);
			}
			start_y += y;
		}

		// ////////绘画竖线
		float start_x = 40;
		// Seven spacings span 40..width, so column 7 sits at width and column 8 one more spacing
		// to its right.
		double x = (width - 40) / 7.0f;// 竖线的间隔距离
		ypaint.setTextSize(16);
		for (int j = 0; j < 9; ++j) {
			ypaint.setTextAlign(Paint.Align.CENTER);

			canvas.drawText(
					String.valueOf(mDrawMonth[j]) + "." + mShownDays[j],
					start_x - 2, heigth + 17, ypaint);
			path.moveTo(start_x, 0);
			path.lineTo(start_x, heigth);
			if (j < 9) {
				mPoints[j][0] = start_x;// 每个点的X轴坐标
			}
			paint.setPathEffect(effects);
			canvas.drawPath(path, paint);
			start_x += x;

		}

		Paint paintblue = new Paint();// 实时点的画笔
		paintblue.setColor(0xFF88BBC8);
		// ////////// 绘画点
		for (int i = 0; i < mPoints.length; ++i) {
			paintblue.setColor(0xFF88BBC8);
			// Dots are drawn for days before today, plus today's dot; the first later day ends the
			// loop.
			if (isBeforeCurrentMonth(mDrawMonth[i]) || mShownDays[i] < mCurrentDay) {
				canvas.drawCircle(mPoints[i][0], mPoints[i][1], 5,
						paintblue);
			} else {
				if (mShownDays[i] == mCurrentDay) {
					canvas.drawCircle(mPoints[i][0], mPoints[i][1], 5,
							paintblue);
				}
				break;
			}

		}

		// ///画连线
		paintblue.setColor(0xFF88BBC8);
		paintblue.setStrokeWidth(2);

		// Segment i joins point i to i + 1: 7 segments in the end layout, otherwise 8.
		int line = 0;
		if (m_DrawState) {
			line = mPoints.length - 2;
		} else {
			line = mPoints.length - 1;
		}

		for (int i = 0; i < line; ++i) {
			// Only segments that start before today are drawn, so the last one ends at today.
			if (isBeforeCurrentMonth(mDrawMonth[i]) || mShownDays[i] < mCurrentDay) {
				if (i < 11) {
					canvas.drawLine(mPoints[i][0], mPoints[i][1],
							mPoints[i + 1][0], mPoints[i + 1][1],
							paintblue);
				} else {
					paint.setStrokeWidth(2);// 粗体
					paint.setColor(0xFF88BBC8);
					canvas.drawLine(mPoints[i][0], mPoints[i][1],
							mPoints[i + 1][0], mPoints[i + 1][1],
							paintblue);
				}
			} else {
				break;
			}

		}

		super.draw(canvas);
	}

	/**
	 * Index 0 is beginTime, and each step adds one calendar day.
	 */
	public Calendar getTime(int index) {
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(beginTime);
		// Adding days through the calendar rolls over month and year ends; index 31 lands on the
		// first day of the following month.
		gc.add(Calendar.DAY_OF_MONTH, index);
		return gc;
	}

	/**
	 * Counts December as earlier than January, so a window that spans the year change still plots
	 * its December days.
	 */
	private boolean isBeforeCurrentMonth(int month) {
		return month < mCurrentMonth || (month == 12 && mCurrentMonth == 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each move more than 4 pixels from the previous move position shifts the window one day:
		// leftward drags show later days, rightward drags earlier ones. Returning true keeps the
		// gesture's move events coming.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			old_start_x = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:// 手指在屏幕上移动时
			start_x = (int) event.getX();
			if (old_start_x > start_x) // 向右 从左侧开始滑出屏幕
			{
				if ((old_start_x - start_x) > 4) {
					slidingBackwards();
				}

			} else if (old_start_x < start_x) // 向左 从右侧开始滑出屏幕
			{
				if ((start_x - old_start_x) > 4) {
					slidingForward();
				}
			}
			this.postInvalidate();
			old_start_x = start_x;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Loads up to 32 byte counts, data[i] being day Min + i, then positions the window so that
	 * today is visible.
	 */
	public void setDrawData(long[] data, int Min, int Max) {
		int i = 0;
		// Starting at 0 keeps the maximum from going below zero.
		long tmpMax = 0;
		for (i = 0; i < data.length; ++i) {
			if (data[i] > tmpMax) {
				tmpMax = data[i];
			}
		}
		// The unit of the largest value sets the unit for the whole chart, with GB shown in MB; a
		// maximum formatted as 2.00 GB gives max_data 2049.
		String str = Formatter.formatFileSize(mcontext, tmpMax).replace(',', '.');
		String unitTmp = str.toLowerCase().substring(str.length() - 2,
				str.length());
		if (unitTmp.equals("mb")) {
			mUnit = unitTmp;

		} else if (unitTmp.equals("kb")) {
			mUnit = unitTmp;
		} else if (unitTmp.equals("gb")) {
			mUnit = "mb";
		} else {// B
			mUnit = "b";
		}

		if (mUnit.equals("mb")) {
			// One unit of headroom above the largest value.
			max_data = changeDataM(tmpMax) + 1f;
		} else if (mUnit.equals("kb")) {
			max_data = Float
					.valueOf(str.toLowerCase().substring(0, str.length() - 2)) + 1f;
		} else {// B
			max_data = (Float.valueOf(str.toLowerCase().substring(0,
					str.length() - 1))) + 1f;
		}

		if (mUnit.equals("mb")) {// MB
			for (i = 0; i < data.length; ++i) {
				mValues[i] = changeDataM(data[i]);
				if (i < 9) {
					mDrawValues[i] = mValues[i];// 小页面 用于显示 用
				}
			}
		} else if (mUnit.equals("kb")) {// Kb
			for (i = 0; i < data.length; ++i) {
				mValues[i] = changeDataKb(data[i]);
				if (i < 9) {
					mDrawValues[i] = mValues[i];// 小页面 用于显示 用
				}
			}
		} else {// B
			for (i = 0; i < data.length; ++i) {
				mValues[i] = changeDataB(data[i]);
				if (i < 9) {
					mDrawValues[i] = mValues[i];// 小页面 用于显示 用
				}
			}

		}
		int text_size = Max - Min;
		Calendar cal = Calendar.getInstance();
		mCurrentMonth = cal.get(Calendar.MONTH) + 1;// 当前月
		mCurrentDay = cal.get(Calendar.DAY_OF_MONTH);// 当前天

		for (i = 0; i < text_size; ++i) {
			GregorianCalendar gc = (GregorianCalendar) getTime(Min + i);
			// Only the first 32 dates fit the arrays.
			if (i < 32) {
				mData[i] = gc.get(Calendar.DAY_OF_MONTH);// 点的天
				mMonth[i] = gc.get(Calendar.MONTH) + 1;// 点的月

			}
			if (i < 9) {
				mDrawData[i] = mData[i];
				mDrawMonth[i] = mMonth[i];
			}
		}
		// /////////////////////////////
		int j = 0;
		// Looks for today's entry in the series; when it is absent, the window starts at index 0.
		for (j = 0; j < mValues.length; ++j) {
			if ((mData[j] == mCurrentDay) && (mMonth[j] == mCurrentMonth)) {
				break;
			}
		}
		// 未找到当天时从头开始显示
		if (j >= mValues.length) {
			j = 0;
		}

		m_DrawState = false;
		// Placement: today at index 0..4 shows 0..8, at 5..9 shows 4..12, at 10..22 starts three
		// days earlier (today at 15 shows 12..20), and at 23 or later shows 23..31.
		if (j <= 9) {
			int jj = 0;
			int bj = 0;
			if (j > 4) {
				jj = 4;
				bj = 13;
			} else {
				jj = 0;
				bj = 9;
			}
			mcurrentIndex = jj;
			int k = 0;
			for (int d = jj; d < bj; ++d) {
				mDrawValues[k] = mValues[d];
				mDrawData[k] = mData[d];
				mDrawMonth[k] = mMonth[d];
				++k;
			}
			postInvalidate();
		} else if (j > 9 && j < 23) {
			int bj = j - 3 + 9;
			j = j - 3;
			mcurrentIndex = j;
			int k = 0;
			while (j < bj) {
				mDrawValues[k] = mValues[j];
				mDrawData[k] = mData[j];
				mDrawMonth[k] = mMonth[j];
				++k;
				++j;
			}
			postInvalidate();
		} else if (j >= 23) {
			int jj = 0;
			m_DrawState = true;
			mcurrentIndex = 23;
			for (int i2 = 23; i2 < 32; ++i2) {
				mDrawValues[jj] = mValues[i2];
				mDrawData[jj] = mData[i2];
				mDrawMonth[jj] = mMonth[i2];
				++jj;
			}
			postInvalidate();
		}

	}

	/**
	 * Copies the visible days into mShownDays, rounds max_data up to a multiple of 5, and computes
	 * each point's Y.
	 */
	public void transformationDate() {
		for (int i = 0; i < 9; ++i) {
			mShownDays[i] = mDrawData[i]; // 每小时 对应的 日期
		}

		// Rounding: 12.3 becomes 15, while a value like 10.7, whose integer part is already a
		// multiple of 5, becomes 10.
		int temp = (int) max_data % 5;
		if (temp != 0) {
			int add = 5 - temp;
			max_data = (int) max_data + add;
		} else {
			max_data = (int) max_data + temp;
		}

		// Pixels per unit, chosen so that max_data lands on the first grid line below the top,
		// where draw writes the largest label.
		double each = (double) (maxHeight - maxHeight / 11) / max_data;
		int start_y = (getHeight() - 20) / 11;

		int ys = maxHeight;
		for (int i = 0; i < mPoints.length; ++i) {
			double y = ys - (mDrawValues[i] * each);

			// Heights are clamped between that grid line and the baseline, so values above
			// max_data or below 0 stay in view.
			if ((y > start_y) && (y < ys)) {
				mPoints[i][1] = (float) y;
			} else if (y <= start_y) {
				mPoints[i][1] = start_y;
			} else if (y >= ys) {
				mPoints[i][1] = ys;
			}
		}

	}
}
