/*
 * Lets the user set a nine-dot pattern password in two rounds, inside a
 * SetGraphicalPasswordActivity. The first layout pass calls onMeasure, which builds the 3×3 grid
 * of dots. Down and move events mark the dots under the finger, link each new dot from the
 * previous one with setCurrent, and append its digit to pattern. onDraw follows that chain and
 * draws lines, then the dots. On finger up, the first round needs at least five digits and saves
 * them. The second round must match the saved digits; on a match it writes the preferences and
 * opens AppLockActivity, and on a mismatch everything resets.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.applock.AppLockActivity;
import cn.com.veltavia.renrotec.applock.SetGraphicalPasswordActivity;

/**
 * 此为绘制图形密码时的视图
 * @see SetGraphicalPasswordActivity
 */
public class SetPasswordNinePointLineView extends View{

	int viewWidth;
	int viewHeight;
	int touchX, touchY;
	Paint linePaint = new Paint();
	Paint selectedLinePaint = new Paint();
	Paint textPaint = new Paint();
	Bitmap nodeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagelock);
	/**
	 * Half the node image width; subtracted from each grid cell's centre to get the node image's
	 * left and top.
	 */
	int nodeRadius = nodeBitmap.getWidth()/2;
	Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_lock_area);
	int indicatorWidth = indicatorBitmap.getWidth();
	int indicatorHalfWidth = indicatorWidth/2;
	/**
	 * Filled only by onMeasure once the view has a size; touch handling iterates it without null
	 * checks, so it must be built before the first touch.
	 */
	SetPasswordDot[] points = new SetPasswordDot[9];
	SetPasswordDot lastPoint = null;
	/**
	 * Holds one character per connected dot, in the order the dots were reached.
	 */
	StringBuffer pattern = new StringBuffer();
	private int lastX = 0;
	private int lastY = 0;
	/**
	 * False during the first drawing round and true while the second, confirming, round is
	 * expected.
	 */
	private boolean confirmPending = false;	//是否正在提示再次输入手势密码
	private String savedPassword;			//保存的手势密码
	private SetGraphicalPasswordActivity activity;
	private SharedPreferences prefs;
	
	public SetPasswordNinePointLineView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);//设置背景为白色
		initPaints();//初始化画笔
		prefs = context.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		// The cast fails with a ClassCastException unless the view is created inside
		// SetGraphicalPasswordActivity.
		activity = (SetGraphicalPasswordActivity) context;
	}

	public SetPasswordNinePointLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);//设置背景为白色
		initPaints();//初始化画笔
		prefs = context.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		activity = (SetGraphicalPasswordActivity) context;
	}

	private void initPaints() {
		//普通绘线画笔
		linePaint.setColor(Color.GRAY);
		// The grey line is as wide as a node image, and the white line drawn over it is 5 px
		// narrower, which leaves a thin grey outline.
		linePaint.setStrokeWidth(nodeBitmap.getWidth());
		linePaint.setAntiAlias(true);//抗锯齿
		linePaint.setStrokeCap(Cap.ROUND);
		//文本画笔
		textPaint.setTextSize(30);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
		//手指滑动绘线画笔
		selectedLinePaint.setColor(Color.WHITE);
		selectedLinePaint.setStrokeWidth(nodeBitmap.getWidth()-5);
		selectedLinePaint.setAntiAlias(true);//抗锯齿
		selectedLinePaint.setStrokeCap(Cap.ROUND);
	}		

	@Override
	protected void onDraw(Canvas canvas) {
		//绘线
		if(touchX != 0 && touchY != 0) {
			int lx = lastX;
		}
		if(lastPoint != null) {
			SetPasswordDot result = lastPoint;
			// Follows the chain from the dot the gesture started on, drawing one segment from each
			// dot to the dot whose index it stores, until reaching a dot that has not moved on.
			while(result.isMoved()) {
				int current = result.getCurrent();
				float sx = result.getRight();
				float sy = result.getBottom();
				float ex = points[current].getRight();
				float ey = points[current].getBottom();
				canvas.drawLine(sx, sy, ex, ey, linePaint);
				canvas.drawLine(sx, sy, ex, ey, selectedLinePaint);
				result = points[current];
			}
		}		
		//绘点
		for(SetPasswordDot dot : points) {
			if(dot != null) {
				if(dot.isHit()) {
					canvas.drawBitmap(indicatorBitmap, dot.getLeft(), dot.getTop(), null);
				}
				canvas.drawBitmap(nodeBitmap, dot.getOffsetX(), dot.getOffsetY(), null);
			}
			
		}
		super.onDraw(canvas);
		Log.i("MainActivity", "onDraw");
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only the first layout builds the dots; onMeasure reads getWidth and getHeight, which are
		// zero until the first layout, so the call is repeated here with exact specs of the real
		// size.
		if(points[0] == null) {//首次测量时宽高还是0，此时才有尺寸，布置九个点
			onMeasure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		}
		Log.i("MainActivity", "onLayout");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		if(viewWidth != 0 && viewHeight != 0) {
			SetPasswordDot[] temp = points;
			int length = temp.length;
			// Splits the width left over after three indicator cells into four equal gaps: width
			// 720 and indicator 160 give gaps of 60, centres at 140, 360 and 580, and rows
			// starting at y 190, 410 and 630.
			int space = (viewWidth - indicatorWidth*3) / 4;//左右上下边框的值是相等的-图片的宽度/边框的数目
			int x = 0;
			int y = 190;
			int thisleft = x + space + indicatorHalfWidth - nodeRadius;
			int thistop = y + indicatorHalfWidth - nodeRadius;
			int next = space;
			for(int i=0; i<length; i++) {
				if(i ==3 || i == 6) {
					y += indicatorWidth+space;
					thisleft = x + space + indicatorHalfWidth - nodeRadius;//每行第一个图片的left值
					thistop += indicatorWidth+space;
					next = space;
				}
				// Any later measure with a nonzero size builds nine new dots, dropping their hit
				// and link state.
				temp[i] = new SetPasswordDot(this, i, thisleft, thistop, next, y);
				next += indicatorWidth+space;//左右间距
				thisleft += indicatorWidth+space;
			}
		}
		Log.i("MainActivity", "onMeasure");
		Log.i("MainActivity", "width:"+viewWidth+"height:"+viewHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			int x = (int)event.getX();
			int y = (int)event.getY();
			//判断是否摁到点上
			for(SetPasswordDot bean : points) {
				// Only the first dot under the finger starts the chain; a down event outside every
				// dot leaves pattern empty.
				if(bean.containsPoint(x, y)) {
					bean.setHit(true);//摁到为true
					lastPoint = bean;
					lastX = bean.getRight();
					lastY = bean.getBottom();
					pattern.append(bean.getStart());
					break;
				}
			}
			invalidate();			
			break;
		case MotionEvent.ACTION_MOVE :
			touchX = (int)event.getX();
			touchY = (int)event.getY();
			//判断哪些点被摁
			for(SetPasswordDot bean : points) {
				if(bean.containsPoint(touchX, touchY)) {
					if(!bean.isHit()) {//如果点还没有被摁过
						bean.setHit(true);
						lastX = bean.getRight();
						lastY = bean.getBottom();
						int length = pattern.length();
						if(length != 0) {
							// Subtracting 48, the code of '0', turns the last appended digit back
							// into an index into points so that dot can be linked to the new one.
							int c = pattern.charAt(length-1)-48;
							points[c].setCurrent(bean.getStart());
						}
						pattern.append(bean.getStart());
						// At most one new dot joins per move event, and dots already hit are
						// skipped, so no digit repeats.
						break;
					}
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP :
			touchX = touchY = 0;
			lastX = lastY = 0;
			invalidate();
			Log.i("MainActivity", pattern.toString());
			// A release always counts as a complete attempt, so every up event moves the two-round
			// flow forward or resets it.
			if (confirmPending) // 如果正在等待确认密码		
			{
				if (pattern.toString().equals(savedPassword)) // 验证密码 
				{
					//密码设置一致，记录修改记录
					SharedPreferences.Editor editor = prefs.edit();
					// The pattern is stored as its digit string, together with a marker that
					// graphical mode is chosen.
					editor.putString("isTextOrGraphical", "graphical");
					editor.putString("applockpassword", savedPassword);
					editor.commit();
					//跳转到应用锁
					activity.setResult(1);
					Intent intent = new Intent(activity, AppLockActivity.class);
					activity.startActivity(intent);
					activity.finish();
				} else 
				{
					// 如果两次输入不一致，重新开始输入过程 
					confirmPending = false;
					// Clears hits and points each dot's link back at itself so that onDraw draws
					// no lines.
					for (SetPasswordDot bean : points) {// 点恢复初始状态
						bean.setHit(false);
						bean.setCurrent(bean.getStart());
					}
					pattern.delete(0, pattern.length());
		            invalidate(); 
					activity.setTitleText("请绘制图形密码");
					Toast.makeText(this.getContext(), "2次密码不一致，请重新绘制", Toast.LENGTH_SHORT).show();
					break;
				}
			} else // 等待输入密码 
			{
				for (SetPasswordDot bean : points) {// 点恢复初始状态
					bean.setHit(false);
					bean.setCurrent(bean.getStart());
				}
				// 密码不足5个时提示重新绘制 
				if (pattern.toString().length() < 5) {
		            Toast.makeText(this.getContext(), "请至少连接5个点", Toast.LENGTH_SHORT).show();
				} else {
					// 记录密码并等待确认  
					savedPassword = pattern.toString();
					confirmPending = true;
		            invalidate(); 	
					activity.setTitleText("请再次绘制图形密码");
				}
				// Empties the buffer after either first-round outcome so the next gesture starts
				// fresh.
				pattern.delete(0, pattern.length());
				invalidate();
				
			}
			break;
		}
		// Returning true for every action, including down, keeps move and up events of the gesture
		// coming to this view.
		return true;
	}

}
