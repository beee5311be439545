package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器，内含一个列表或网格（布局中的子视图）。
 * 在顶部下拉并松开时回调 ResetListener.onReset()，在底部上拉并松开时回调 ActionListener.onAction()；
 * 加载完成后由调用方执行 onResetComplete() / onActionComplete() 收起提示。
 */
public class PullToRefreshView extends LinearLayout {
	private static final int IDLE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final TextView headerView;
	private final TextView footerView;
	private final int headerHeight;
	private final int touchSlop;
	private AdapterView<?> adapterView;
	private ResetListener resetListener;
	private ActionListener actionListener;
	private int pullState = IDLE;
	private boolean resetting;
	private boolean acting;
	private float downY;
	private float lastY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = createTip(context, "下拉刷新");
		footerView = createTip(context, "上拉加载更多");
	}

	private TextView createTip(Context context, String text) {
		TextView tip = new TextView(context);
		tip.setGravity(Gravity.CENTER);
		tip.setText(text);
		return tip;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		headerParams.topMargin = -headerHeight;
		addView(headerView, 0, headerParams);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AdapterView) {
				adapterView = (AdapterView<?>) getChildAt(i);
			}
		}
	}

	public void setOnResetListener(ResetListener listener) {
		resetListener = listener;
	}

	public void setOnActionListener(ActionListener listener) {
		actionListener = listener;
	}

	private void setHeaderTopMargin(int margin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = margin;
		headerView.setLayoutParams(params);
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private boolean isAtTop() {
		if (adapterView == null || adapterView.getChildCount() == 0) {
			return true;
		}
		return adapterView.getFirstVisiblePosition() == 0
				&& adapterView.getChildAt(0).getTop() >= adapterView.getPaddingTop();
	}

	private boolean isAtBottom() {
		if (adapterView == null || adapterView.getChildCount() == 0) {
			return true;
		}
		View last = adapterView.getChildAt(adapterView.getChildCount() - 1);
		return adapterView.getLastVisiblePosition() == adapterView.getCount() - 1
				&& last.getBottom() <= adapterView.getHeight() - adapterView.getPaddingBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (resetting || acting) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getRawY();
			pullState = IDLE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - downY;
			if (dy > touchSlop && isAtTop()) {
				pullState = PULL_DOWN;
			} else if (dy < -touchSlop && isAtBottom()) {
				pullState = PULL_UP;
			}
			lastY = ev.getRawY();
			return pullState != IDLE;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (resetting || acting || pullState == IDLE) {
			return ev.getAction() == MotionEvent.ACTION_DOWN;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// 拖动距离减半，显得有阻力
			int margin = getHeaderTopMargin() + (int) ((ev.getRawY() - lastY) / 2);
			lastY = ev.getRawY();
			if (pullState == PULL_DOWN) {
				margin = Math.max(-headerHeight, margin);
				headerView.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
			} else {
				margin = Math.min(-headerHeight, margin);
				footerView.setText(margin <= -2 * headerHeight ? "松开加载" : "上拉加载更多");
			}
			setHeaderTopMargin(margin);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int top = getHeaderTopMargin();
			if (pullState == PULL_DOWN && top >= 0 && ev.getAction() == MotionEvent.ACTION_UP) {
				resetting = true;
				setHeaderTopMargin(0);
				headerView.setText("正在刷新...");
				if (resetListener != null) {
					resetListener.onReset();
				}
			} else if (pullState == PULL_UP && top <= -2 * headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
				acting = true;
				setHeaderTopMargin(-2 * headerHeight);
				footerView.setText("正在加载...");
				if (actionListener != null) {
					actionListener.onAction();
				}
			} else {
				setHeaderTopMargin(-headerHeight);
			}
			pullState = IDLE;
			return true;
		default:
			return true;
		}
	}

	/** 刷新完成，收起顶部提示 */
	public void onResetComplete() {
		resetting = false;
		headerView.setText("下拉刷新");
		setHeaderTopMargin(-headerHeight);
	}

	/** 加载完成，收起底部提示 */
	public void onActionComplete() {
		acting = false;
		footerView.setText("上拉加载更多");
		setHeaderTopMargin(-headerHeight);
	}
}
