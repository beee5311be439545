/*
 * A ListView that adds a pull-down refresh header and a fixed footer. The header starts hidden
 * behind a negative top padding equal to its measured height. onScroll records the first visible
 * position, and when pullEnabled is set, onTouchEvent moves state among DONE, PULL_To_REFRESH and
 * RELEASE_To_REFRESH according to how far the finger has travelled below the touch start.
 * updateHeader redraws the arrow, spinner and text for each state. Lifting the finger in
 * RELEASE_To_REFRESH switches to REFRESHING and calls the listener's onUpdate.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class AsynLoadView extends ListView implements AbsListView.OnScrollListener {

	private final static String TAG = "AsynLoadView";

	/**
	 * Header states, held one at a time in state; REFRESHING and LOADING make the touch handler
	 * ignore drags and releases.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	private ActionListener listener;
	private LayoutInflater inflater;

	private LinearLayout headerLayout;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;

	private RotateAnimation reverseAnimation;
	private RotateAnimation pullAnimation;

	private int headerWidth;
	/**
	 * Height of the header, measured before layout; a drag must reach three times this value in
	 * pixels to arm a refresh.
	 */
	private int headerHeight;

	/**
	 * Adapter position of the first visible row, kept current by onScroll; 0 means the header row
	 * is in view, and only then may a drag start.
	 */
	private int firstVisibleItem;
	private int state;
	/**
	 * Y of the touch where the current drag began; every drag distance is measured from it.
	 */
	private int startY;
	/**
	 * True from the first down or move seen at the top until the finger lifts, so startY is
	 * recorded once per gesture.
	 */
	private boolean touchStarted;
	/**
	 * Set on entering RELEASE_To_REFRESH so that a later return to PULL_To_REFRESH plays the
	 * arrow's reverse rotation; cleared on finger up.
	 */
	private boolean pendingReset;
	private boolean pullEnabled;

	public AsynLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	private void updateHeader() {

		switch (state) {

		case PULL_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();

			// The arrow is turned only after RELEASE_To_REFRESH, so only a step back from that
			// state rotates it back.
			if (pendingReset) {
				pendingReset = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);
			}

			tipsTextView.setText("下拉刷新");

			Log.v(TAG, "当前状态，下拉刷新");
			break;

		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(pullAnimation);

			tipsTextView.setText("松开刷新");

			Log.v(TAG, "当前状态，松开刷新");
			break;

		case REFRESHING:

			// Zero top padding shows the whole header while refreshing.
			headerLayout.setPadding(0, 0, 0, 0);

			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case DONE:

			// Hides the header again by shifting it up by its full height.
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);

			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.te_arrow_down);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, "当前状态，done");

			break;
		default:
			break;

		}
	}

	private void initView(Context context) {

		this.inflater = LayoutInflater.from(context);

		headerLayout = (LinearLayout) inflater.inflate(
				R.layout.te_layout_safechannel_listviewhead, null);

		arrowImageView = (ImageView) headerLayout
				.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);

		progressBar = (ProgressBar) headerLayout
				.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headerLayout
				.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headerLayout
				.findViewById(R.id.head_lastUpdatedTextView);

		// The header is not laid out yet, so it is measured here to learn its height before it is
		// attached.
		measureView(headerLayout);

		headerHeight = headerLayout.getMeasuredHeight();
		headerWidth = headerLayout.getMeasuredWidth();

		// A negative top padding equal to the height pushes the header fully out of view; drags
		// later shrink this offset.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate();

		// Added with isSelectable false, so the header row itself cannot be selected.
		addHeaderView(headerLayout, null, false);

		// 增加底部视图

		TextView footerView = new TextView(context);
		footerView.setText("查看更多");
		footerView.setHeight(100);
		footerView.setGravity(Gravity.CENTER);
		footerView.setOnClickListener(new LoadViewClickListener(this));
		addFooterView(footerView, null, false);

		setOnScrollListener(this);

		// 动画效果
		pullAnimation = new RotateAnimation(0, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		// Both animations keep their end angle, so the arrow stays flipped until the reverse
		// animation plays or the animation is cleared.
		pullAnimation.setInterpolator(new LinearInterpolator());
		pullAnimation.setDuration(250);
		pullAnimation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-180.0f, 0,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);

		state = DONE;
		pullEnabled = false;
	}

	// 此方法用于初始化头部的尺寸。
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();

		if (params == null) {

			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				params.width);

		int lpHeight = params.height;

		int childHeightSpec;

		// A fixed positive height is measured exactly; MATCH_PARENT, WRAP_CONTENT or zero fall to
		// UNSPECIFIED, so the header reports its natural height.
		if (lpHeight > 0) {

			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {

			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	private void notifyRefresh() {
		// Without a listener, the header still shows the refreshing state but nothing is notified.
		if (listener != null) {
			listener.onUpdate();
		}

	}

	// 为了这个滚动事件，我们需要实现OnScrollListener接口
	@Override
	public void onScroll(AbsListView arg0, int firstVisibile, int arg2,
			int arg3) {

		this.firstVisibleItem = firstVisibile;

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

		// 没有实际内容

	}

	Callback refreshCallback;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// When pulling is off, events go straight to the normal list handling.
		if (pullEnabled) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				// A pull can only start while the header row is the first visible one.
				if (firstVisibleItem == 0 && !touchStarted) {

					touchStarted = true;

					startY = (int) event.getY();

					Log.v(TAG, "在down时候记录当前位置为：" + startY);

				}

				break;

			case MotionEvent.ACTION_MOVE:

				int y = (int) event.getY();

				// If the down arrived while the list was scrolled, the first move seen at the top
				// becomes the drag's start.
				if (!touchStarted && firstVisibleItem == 0) {

					Log.v(TAG, "在move时候记录下位置");

					touchStarted = true;

					startY = y;

				}

				// The blocks below are plain ifs in sequence, so a state set by one block is
				// handled by the next in the same move event; a switch from DONE to
				// PULL_To_REFRESH, for example, also updates the padding at once.
				if (state != REFRESHING && touchStarted && state != LOADING) {

					if (state == RELEASE_To_REFRESH) {

						// setSelection(0) pins the list to the top while the header is being
						// pulled.
						setSelection(0);

						// The distance is divided by 3, so the header follows at a third of the
						// finger's travel; with headerHeight 60, a 150 pixel drag gives 50, below
						// 60, so the state falls back to pulling.
						if (((y - startY) / 3 < headerHeight)
								&& (y - startY) > 0) {

							state = PULL_To_REFRESH;
							updateHeader();

							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						}

						else if (y - startY <= 0) {

							state = DONE;
							updateHeader();

							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}

					// 由下拉刷新状态，到done或者是松开刷新状态
					if (state == PULL_To_REFRESH) {

						setSelection(0);

						// 下拉到可以进入RELEASE_TO_REFRESH的状态
						if ((y - startY) / 3 >= headerHeight) {

							state = RELEASE_To_REFRESH;

							pendingReset = true;
							updateHeader();

							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
						}

						// 上推到顶了
						else if (y - startY <= 0) {

							state = DONE;
							updateHeader();

							Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
						}
					}

					// done状态下
					if (state == DONE) {

						if (y - startY > 0) {

							state = PULL_To_REFRESH;

							updateHeader();
						}
					}

					// 更新headView的size
					if (state == PULL_To_REFRESH) {

						// Padding of -headerHeight + distance/3 reveals the header gradually; a
						// height of 60 and a 90 pixel drag give -30, so half the header shows.
						headerLayout.setPadding(
								0,
								-1 * headerHeight + (y - startY) / 3, 0, 0);

					}

					// 更新headView的paddingTop
					if (state == RELEASE_To_REFRESH) {
						// In release state the offset is zero or positive, so the header shows
						// fully and stretches further as the pull goes on.
						headerLayout.setPadding(0, (y - startY) / 3
								- headerHeight, 0, 0);
					}

				}

				break;

			case MotionEvent.ACTION_UP:

				// Lifting in PULL_To_REFRESH hides the header without a refresh; lifting in
				// RELEASE_To_REFRESH starts the refresh and notifies the listener.
				if (state != REFRESHING && state != LOADING) {

					if (state == PULL_To_REFRESH) {

						state = DONE;

						updateHeader();

						Log.v(TAG, "由下拉刷新状态，到done状态");

					}

					if (state == RELEASE_To_REFRESH) {

						state = REFRESHING;

						updateHeader();

						notifyRefresh();

						Log.v(TAG, "由松开刷新状态，到done状态");

					}

				}

				// Both flags are reset on every release, so the next gesture records a fresh start
				// point.
				this.touchStarted = false;

				this.pendingReset = false;

				break;

			}

		}

		// The event also always goes to ListView, so normal scrolling keeps working during a pull.
		return super.onTouchEvent(event);

	}

}
