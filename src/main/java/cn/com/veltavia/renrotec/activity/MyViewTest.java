package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyViewTest extends View {
  public MyViewTest(Context context) {
    super(context);
  }
  
  public MyViewTest(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(Color.GREEN);
    Paint paint = new Paint();
    paint.setColor(Color.BLUE);
    canvas.drawCircle(100.0F, 75.0F, 50.0F, paint);
  }
  
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    System.out.println("left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);
  }
  
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(200, 150);
  }
}
