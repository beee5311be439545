package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 联系人列表右侧的字母索引条。按住或拖动时回调所在字母，并在对话框文本中显示该字母。
 */
public class SideBar extends View {

	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private LetterChangeListener listener;
	private TextView dialogView;
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 显示当前字母的文本（按住时可见） */
	public void setDialogView(TextView dialogView) {
		this.dialogView = dialogView;
	}

	public void setLetterChangeListener(LetterChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
			float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			choose = -1;
			invalidate();
			if (dialogView != null) {
				dialogView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		setBackgroundColor(Color.parseColor("#33000000"));
		if (c != choose && c >= 0 && c < LETTERS.length) {
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[c]);
			}
			if (dialogView != null) {
				dialogView.setText(LETTERS[c]);
				dialogView.setVisibility(View.VISIBLE);
			}
			choose = c;
			invalidate();
		}
		return true;
	}
}
