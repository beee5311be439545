/*
 * A lock-screen pattern view that lays out nine cells in a 3 by 3 grid, lets the user trace them
 * by touch, and checks the trace against a stored pattern. onMeasure builds the cells from the
 * current size, and onLayout forces that once a real size is known. Touches mark cells selected,
 * record their order in passwordBuffer and link each cell to the next through setCurrent. onDraw
 * follows those links to draw the lines. On lift the buffer is compared with the stored string; a
 * match unlocks the package through the hosting activity and closes it, and the selection is reset
 * either way.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.applock.EnterGraphicalPasswordActivity;
import cn.com.veltavia.renrotec.applock.GraphicalPasswordRefreshTask;
import cn.com.veltavia.renrotec.applock.PasswordCheckCallback;

public class EnterPasswordNinePointLineView extends View {
	/**
	 * linePaint draws a gray stroke as wide as the lock image, and highlightPaint draws a white
	 * stroke 5 px narrower over it.
	 */
	Paint linePaint = new Paint();
	Paint highlightPaint = new Paint();
	Paint textPaint = new Paint();
	//小锁图片
	Bitmap lockBitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.imagelock);
	//小锁图片的一半宽度
	int lockBitmapHalfWidth = lockBitmap.getWidth() / 2;
	//中间背景图片
	Bitmap indicatorBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.indicator_lock_area);
	//中间背景图片的宽度
	int indicatorWidth = indicatorBitmap.getWidth();
	//中间背景图片的一半宽度
	int indicatorHalfWidth = indicatorWidth / 2;

	//九宫格中每个点的封装对象
	PointCell[] points = new PointCell[9];

	/** 如果当前选择了一个点，currentPoint会赋值给当前选择的那个点 */
	PointCell currentPoint = null;

	//输入的密码
	StringBuffer passwordBuffer =new StringBuffer();
	/** 最后选择的位置X坐标，如果没有选择，返回0 */
	private int lastPointCellX = 0;
	/** 最后选择的位置Y坐标，如果没有选择，返回0 */
	private int lastPointCellY = 0;
	/**当前手指点击位置X*/
	int touchX;
	/**当前手指点击位置Y*/
	int touchY;

	/**
	 * Copied from getWidth and getHeight in onMeasure.
	 */
	int viewWidth;
	int viewHeight;


	private SharedPreferences prefs;
	private EnterGraphicalPasswordActivity activity ;
	private PasswordCheckCallback passwordCheckCallback;

	public void setPasswordCheckCallback(PasswordCheckCallback callback) {
		passwordCheckCallback = callback;
	}

	/** 清除已选的点和连线 */
	public void clearPattern() {
		// Resets each built cell's selection and link to its initial value, empties the buffer and
		// restores the gray color. It does not call invalidate, so the change shows on the next
		// redraw.
		for (PointCell point : points) {
			if (point != null) {
				point.setSelected(false);
				point.setCurrent(point.getInitial());
			}
		}
		passwordBuffer.delete(0, passwordBuffer.length());
		linePaint.setColor(Color.GRAY);
	}

	/** 连线显示为红色，提示图案错误 */
	public void showErrorState() {
		linePaint.setColor(Color.RED);
		invalidate();
	}

	/** 一秒后清除图案 */
	public void scheduleClear() {
		// The task runs on the Timer's own thread after 1000 ms, not on the UI thread.
		new Timer().schedule(new GraphicalPasswordRefreshTask(this), 1000);
	}
	/**
	 * The context must be an EnterGraphicalPasswordActivity; it is cast here and later used to
	 * unlock and finish.
	 */
	public EnterPasswordNinePointLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);
		//设置画笔的抗锯齿，防锯齿
		linePaint.setColor(Color.GRAY);
		linePaint.setStrokeWidth(lockBitmap.getWidth());
		linePaint.setAntiAlias(true);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextSize(30);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
		highlightPaint.setColor(Color.WHITE);
		highlightPaint.setStrokeWidth(lockBitmap.getWidth() - 5);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setStrokeCap(Paint.Cap.ROUND);
		// On lift, the stored pattern is read from this preferences file under the key
		// applockpassword.
		prefs =context.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		activity = (EnterGraphicalPasswordActivity) context;

	}
	@Override
	protected void onDraw(Canvas canvas) {
		// 不断的渲染
		// 当手指移动时，不断的重绘屏幕。目的：为了能够实时渲染图
		// canvas 画板
		if (touchX != 0 && touchY != 0) {
			int lastX = lastPointCellX;
		}
		// Starts at the first touched cell and follows each cell's link to the next by index until
		// a cell reports no change. Between each pair it draws the gray stroke, then the white
		// one, joining the points from getRight and getBottom.
		if(currentPoint != null){
			PointCell temp = currentPoint;
			while(temp.isChanged()){
				int currentPointIndex = temp.getCurrent();
				float x = temp.getRight();
				float y = temp.getBottom();
				float nextx = points[currentPointIndex].getRight();
				float nexty = points[currentPointIndex].getBottom();
				canvas.drawLine( x,  y, nextx, nexty, linePaint);
				canvas.drawLine( x,  y, nextx, nexty, highlightPaint);
				temp =points[currentPointIndex];
			}
		}
		// 把内部的黑色的点画入画板
		for (PointCell p : points) {
			if (p != null) {
				// Selected cells get the indicator image at their top-left, and the lock image is
				// drawn over it.
				if (p.isSelected()) {
					canvas.drawBitmap(indicatorBitmap, p.getLeft(), p.getTop(),
							null);
				}
				canvas.drawBitmap(lockBitmap, p.getOffsetX(), p.getOffsetY(),
						null);
			}
		}
		super.onDraw(canvas);
		Log.i("MainActivity", "onDraw");
	}

	/**
	 * 当试图的布局文件发生改变，或则创建试图的时候回回调
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The first measure comes before the first layout, when the size is still 0; the cells are
		// built here once the size is known.
		if (points[0] == null) {
			onMeasure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		}
		Log.i("MainActivity", "onLayout");
	}

	/**
	 * 测量试图的尺寸
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the size from the previous layout. On the first pass both are 0 and no cells are
		// built; onLayout then builds them.
		viewWidth = getWidth();
		viewHeight = getHeight();
		if(viewWidth!=0&& viewHeight !=0 ){
			PointCell points2[] = points;
			int length = points2.length;
			// With width 720 and a 180 px indicator, space is (720 - 540) / 4 = 45. Columns then
			// start at x 45, 270 and 495, and three columns plus four gaps fill the width exactly.
			int space = (viewWidth-indicatorWidth*3)/4;
			// Rows start a fixed 190 px from the top and step by indicatorWidth + space, so the
			// grid does not follow the view height.
			int top = 200-10;
			// These offsets center the lock image inside each indicator cell.
			int offsetX = indicatorHalfWidth+space-lockBitmapHalfWidth;
			int offsetY = indicatorHalfWidth+top-lockBitmapHalfWidth;
			int left = space;
			for(int i = 0 ; i < length;i++ ){
				// Indexes 3 and 6 begin the second and third rows, so cells are numbered row by
				// row from the top left.
				if(i == 3||i ==6){
					top += indicatorWidth+space;
					offsetX = indicatorHalfWidth+space-lockBitmapHalfWidth;
					offsetY += indicatorWidth+space;
					left = space;
				}
				// Each pass replaces all nine cells, so selection held by the old cells is lost.
				points2[i] = new PointCell(this,i,offsetX, offsetY, left, top);
				left +=indicatorWidth+space;
				offsetX +=indicatorWidth+space;
			}
		}

		Log.i("MainActivity", "onMeasure");
		Log.i("MainActivity", "width:" + viewWidth + "height:" + viewHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				// Only the first cell hit starts the pattern; it becomes currentPoint, where
				// onDraw starts.
				int touchPointX = (int) event.getX();
				int touchPointY = (int) event.getY();
				for (PointCell p : points) {
					if (p.hitTest(touchPointX, touchPointY)) {
						p.setSelected(true);
						currentPoint =p;
						lastPointCellX = p.getRight();
						lastPointCellY = p.getBottom();
						passwordBuffer.append(p.getInitial());
						break;
					}
				}
				// Redraws the whole view.
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				for (PointCell p : points) {
					// Selected cells are skipped, so a cell enters the buffer at most once per
					// trace.
					if (p.hitTest(touchX, touchY)&&!p.isSelected()) {
						p.setSelected(true);
						lastPointCellX = p.getRight();
						lastPointCellY = p.getBottom();
						int length = passwordBuffer.length();
						if(length!=0){
							// The last buffered character minus 48, the code of '0', gives the
							// previous cell's index, which holds only while each appended value is
							// a single digit. That cell is then linked to the new one.
							int prePosition = (int)passwordBuffer.charAt(length-1)-48;
							points[prePosition].setCurrent(p.getInitial());
						}
						passwordBuffer.append(p.getInitial());
						break;
					}
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// Cells are unselected and unlinked before the comparison, and the buffer is
				// emptied after it whatever the result.
				touchX = touchY = 0;
				lastPointCellX = lastPointCellY = 0;
				invalidate();
				String applockPassword = prefs.getString("applockpassword", "");
				for(PointCell point : points){
					point.setSelected(false);
					point.setCurrent(point.getInitial());
				}
				if(passwordBuffer.toString().equals(applockPassword)){
					 // On a match, unlocks the locked package through the activity's binder and
					 // closes the activity.
					 activity.getBinder().addTempUnlocked(activity.packageName);
					 activity.finish();
				}else{
					Toast.makeText(this.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
				}
				passwordBuffer.delete(0, passwordBuffer.length());
				invalidate();
				break;
		}
		return true;
	}
}
