/*
 * Adds a pull-to-refresh header to a ListView. init inflates the header, adds it as list item 0,
 * sets a threshold of 62dp and collapses the header to zero height. When a gesture starts,
 * onInterceptTouchEvent records the finger's start Y and the header's height. While position 0 is
 * showing, dispatchTouchEvent turns each vertical move into a new header height through
 * setHeaderHeight, which resizes the header and flips the arrow and text when the height crosses
 * the threshold. On finger up, onTouchEvent sends message 0 or 1 to the handler with the last
 * computed height, and performItemClick shifts positions by one to skip the header.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class RefreshableListView extends ListView {
	private View headerView = null; // 头部视图
	private View headerContainer = null; // 头部视图容器
	private ImageView arrowImage = null; // 箭头图片视图
	private ProgressBar progressBar = null; // 转动进度条视图
	private TextView statusText = null; // 状态文本视图

	private float downY = 0; // 按下时的Y座标
	private float lastY = 0; // 上一次的Y座标
	private int listTop = 0; // 当前列表容器的顶部距离列表容器的顶部的距离
	private int headerHeightOnDown = 0; // 按下时头部视图的高度
	private boolean touchDispatched = false; // 滚动条事件是否已经分发给列表

	private boolean readyToRefresh = false; // 是否需要刷新

	private boolean refreshing = false; // 是否正在刷新

	/**
	 * Header height in pixels at which a release starts a refresh; it also sets the container's
	 * resting offset, since its top margin is height minus this value.
	 */
	int pullThreshold = 0; // 刷新临界点
	private Marker refreshListener = null; // 刷新监听器

	final Handler handler = new ListScrollHandler(this);
	
	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RefreshableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/*
	 * 初始化
	 */
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.messagelist_head, null);
		headerContainer = headerView
				.findViewById(R.id.refreshable_list_header);
		arrowImage = (ImageView) headerView
				.findViewById(R.id.refreshable_list_arrow);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.refreshable_list_progress);
		statusText = (TextView) headerView
				.findViewById(R.id.refreshable_list_text);
		this.addHeaderView(headerView);
		// Converts 62dp to pixels, for example 124 px at density 2.
		pullThreshold = (int) (62 * getContext().getResources().getDisplayMetrics().density);
		setHeaderHeight(0);
	}

	/*
	 * 设置头部高度，执行动画
	 */
	final void setHeaderHeight(int height) {
		// A height of 0 or 1 hides the container entirely rather than leaving a one-pixel sliver.
		if (height <= 1) {
			headerContainer.setVisibility(View.GONE); // 如果高度是0，就隐藏头部容器。
		} else {
			headerContainer.setVisibility(View.VISIBLE); // 不是0，显示头部容器
		}
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView
				.getLayoutParams();
		if (null == params) {
			params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);//高度为wrap_content，宽度为match_parent
		}
		params.height = height;
		headerView.setLayoutParams(params);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer
				.getLayoutParams();
		if (null == lp) {
			lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		// Slides the container into view as the header grows: with a 124 px threshold and height
		// 150 the margin is 26, and at height 0 it sits fully above the top edge.
		lp.topMargin = -pullThreshold + height;
		headerContainer.setLayoutParams(lp);

		// 一下是动画效果
		if (!refreshing) {
			// readyToRefresh makes the arrow flip once per crossing in each direction, and a
			// height exactly equal to the threshold changes nothing.
			if (height > pullThreshold && !readyToRefresh) {
				arrowImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.rotate_refresh));
				statusText.setText("松开可以刷新");
				rotateArrowImage();
				readyToRefresh = true;
			} else if (height < pullThreshold && readyToRefresh) {
				arrowImage.startAnimation(AnimationUtils.loadAnimation(
						getContext(), R.anim.rotate_refresh));
				statusText.setText("下拉可以刷新");
				rotateArrowImage();
				readyToRefresh = false;
			}
		}
	}

	/**
	 * 将箭头图标旋转180度
	 */
	private void rotateArrowImage() {
		Drawable image = arrowImage.getDrawable();
		// The arrow's drawable must exist and have a positive intrinsic size, or creating the
		// bitmap fails; each call redraws the current image rotated 180 degrees about its centre,
		// so two calls restore the original direction.
		Bitmap bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(),
				image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.save();
		canvas.rotate(180f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
		image.setBounds(0, 0, image.getIntrinsicWidth(),
				image.getIntrinsicHeight());
		image.draw(canvas);
		canvas.restore();
		arrowImage.setImageBitmap(bitmap);
	}

	/**
	 * 分发触摸事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (ev.getAction() == MotionEvent.ACTION_MOVE
				&& getFirstVisiblePosition() == 0) {
			float offset = ev.getY() - lastY;
			// Half the finger travel is added to the height saved at down, with the cast applied
			// before the division: down at 100 and now at 401.7 gives 0 + 301 / 2 = 150.
			int height = headerHeightOnDown
							+ (int) (ev.getY() - downY) / 2;
			if (height < 0) {
				height = 0;
			}
			// 如果移动距离大于一个阈值，才能移动头部高度，从而实现下拉刷新。
			if (Math.abs(downY - ev.getY()) > ViewConfiguration.get(
					getContext()).getScaledTouchSlop()) {
				if (offset > 0f) {
					// 手指向下划
					// 当ListView的第一个条目完全显示时
					if (getChildAt(0).getTop() == 0) {
						setHeaderHeight(height);
						// 屏蔽触摸事件
						ev.setAction(MotionEvent.ACTION_CANCEL);
						touchDispatched = false;
					}
				} else if (offset < 0) {
					// 手指向上划，当ListView的第一个条目完全显示时
					if (getChildAt(0).getTop() == 0) {
						setHeaderHeight(height);
						// ListView中的第二个条目已经隐藏，并且触摸事件没有分发过
						if (getChildAt(1) != null && getChildAt(1).getTop() <= 1
								&& !touchDispatched) {
							// 手动构造一个DOWN事件，分发给列表
							ev.setAction(MotionEvent.ACTION_DOWN);
							touchDispatched = true;
						}
					}
				}
			}
			lastY = ev.getY();
		}
		try {
			// Any exception from the list's own handling is swallowed and reported as not
			// consumed.
			result = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 拦截触摸事件. 如果返回true，事件就不会传给子元素的onTouch事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture drops any height messages still queued from the previous release.
			handler.removeMessages(0);
			handler.removeMessages(1);
			downY = ev.getY();
			lastY = downY;
			if (null != headerView.getLayoutParams()) {
				// Saved so that move and up events can compute heights relative to where the
				// header was when the finger went down.
				headerHeightOnDown = headerView.getLayoutParams().height;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 触摸事件. android事件传递应用层--》activity--》Window--》DecorView--》ViewGroup和View.
	 * 不同的View的事件，通过onTouch方法传过来，onTouch返回true，该事件不再继续传递,否则会传递回View的onTouchEvent
	 * 方法。一个View的onTouch方法返回true后，onClick方法也不会被执行。
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!refreshing) {
				// 不是正在刷新列表
				if (readyToRefresh) {

					arrowImage.setVisibility(View.INVISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					statusText.setText("正在刷新...");
					// Set before the message is sent, so later releases take the branch that only
					// sends message 0.
					refreshing = true;
					if (null != refreshListener) {
						Marker listener = refreshListener;
					}
					handler.sendMessage(handler.obtainMessage(
							0,
							headerHeightOnDown + (int) (ev.getY() - downY) / 2,
							0));
				} else {
					// 当ListView的第一个条目完全显示时
					if (getChildAt(0).getTop() == 0) {
						// Below the threshold, message 1 is sent only when the list is at its top,
						// carrying the same height formula as the move handler.
						handler.sendMessage(handler.obtainMessage(
								1, headerHeightOnDown
										+ (int) (ev.getY() - downY) / 2, 0));
					}
				}
			} else {
				handler.sendMessage(handler.obtainMessage(
						0,
						headerHeightOnDown + (int) (ev.getY() - downY) / 2, 0));
			}
			// Clears the once-per-gesture flag so the next upward drag can re-dispatch a down
			// event.
			touchDispatched = false;
			break;
		case MotionEvent.ACTION_MOVE:
			listTop = getChildAt(0).getTop();
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 点击
	 */
	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Adapter position 0 is the added header; clicking it is consumed, and other items are
		// reported with one subtracted so callers get row indexes that ignore the header.
		if (position == 0) {
			// 导致这个方法出现的原因是在列表的头部添加了一个View
			return true;
		}
		return super.performItemClick(view, position - 1, id);
	}
}
