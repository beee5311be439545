/*
 * A ListView with a pull-down refresh header and a clickable "查看更多" footer. Touch events move a
 * state field through DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and
 * updateHeaderView turns each state into header padding, arrow animation and tip text. onScroll
 * records the first visible item, so a pull can only begin while the list is at its top. Pulling
 * stays disabled until setOnRefreshListener is called. After onRefresh fires, the caller must call
 * onRefreshComplete to return to DONE and hide the header again.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 继承List,添加下拉刷新功能
 */
public class AsynLoadView extends ListView implements AbsListView.OnScrollListener {
	private static final String TAG = "AsynLoadView";

	/**
	 * Values of state: the header shows the release tip, the pull tip or the spinner, or it is
	 * hidden.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;

	private LayoutInflater inflater;
	private OnRefreshListener refreshListener;
	OnLoadMoreListener loadMoreListener;

	private LinearLayout headView;

	private TextView tipsTextView;
	private TextView lastUpdatedTextView;

	private ImageView arrowImageView;
	private ProgressBar progressBar;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	private boolean refreshEnabled;
	private int headContentWidth;

	/**
	 * Measured header height: DONE hides the header with a top padding of minus this value, and a
	 * drag distance divided by 3 is compared against it.
	 */
	private int headContentHeight;

	/**
	 * Y where the current pull began, set by the first DOWN or MOVE seen while the list is at its
	 * top.
	 */
	private int startY;

	/**
	 * Kept up to date by onScroll; 0 means the header row is the first visible item, which is the
	 * precondition for starting a pull.
	 */
	private int firstVisibleItem;

	private int state;

	/**
	 * True from the start of a pull until ACTION_UP, so startY is not reset in the middle of a
	 * gesture.
	 */
	private boolean isPulling;
	/**
	 * Set on entering RELEASE_To_REFRESH so that falling back to PULL_To_REFRESH plays the reverse
	 * arrow flip once; cleared on ACTION_UP.
	 */
	private boolean bounceBack;

	/**
	 * The only constructor takes an AttributeSet, so the view is meant to be inflated from a
	 * layout.
	 */
	public AsynLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		inflater = LayoutInflater.from(context);

		// Inflated with no parent, so the header has no layout params; measureView supplies
		// defaults for that case.
		headView = (LinearLayout) inflater.inflate(
		 R.layout.te_layout_safechannel_listviewhead, null);

		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);// 箭头
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView
				.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);
		// The header is measured by hand here because its height is needed before any layout pass,
		// to hide it with negative top padding.
		measureView(headView);
		headContentHeight = headView.getMeasuredHeight();
		headContentWidth = headView.getMeasuredWidth();

		headView.setPadding(0, -1 * headContentHeight, 0, 0);

		headView.invalidate();

		Log.v(TAG, ("headContentWidth width:" + headContentWidth
				+ "headContentHeight height:" + headContentHeight));

		addHeaderView(headView, null, false);

		// The footer is a fixed 100 px tall centered label, added unselectable; its clicks go
		// through LoadMoreClickListener.
		TextView footerView = new TextView(context);
		footerView.setText("查看更多");
		footerView.setHeight(100);
		footerView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		footerView.setOnClickListener(new LoadMoreClickListener(this));
		addFooterView(footerView, null, false);

		setOnScrollListener(this);

		// Turns the arrow by 180 degrees around its center in 250 ms; fillAfter keeps it flipped
		// until the reverse animation or clearAnimation runs.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(200);
		reverseFlipAnimation.setFillAfter(true);

		// The view starts hidden and inert; refreshEnabled turns true only in
		// setOnRefreshListener.
		state = DONE;
		refreshEnabled = false;
	}

	/**
	 * Measures with unbounded specs so the view reports its natural size. Height is exact only
	 * when the layout params give a positive fixed height; otherwise it is UNSPECIFIED.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();

		if (p == null)
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);

		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Applies the current state to the header views without changing state. Only REFRESHING and
	 * DONE set the padding; in the two pulling states onTouchEvent sets it after this call.
	 */
	private void updateHeaderView() {
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(flipAnimation);
			tipsTextView.setText("松开刷新");
			Log.v(TAG, ("当前状态，松开刷新"));
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// The reverse flip plays only when returning from RELEASE_To_REFRESH, not when a pull
			// first starts from DONE.
			if (bounceBack) {
				bounceBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseFlipAnimation);
			}
			tipsTextView.setText("下拉刷新");
			Log.v(TAG, ("当前状态，下拉刷新"));
			break;

		case REFRESHING:

			headView.setPadding(0, 0, 0, 0);

			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, ("当前状态,正在刷新..."));
			break;
		case DONE:
			headView.setPadding(0, -1 * headContentHeight, 0, 0);

			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.te_arrow_down);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, ("当前状态，done"));
			break;
		default:
			break;
		}
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Must follow each onRefresh: it stamps the current time into the last-updated label and hides
	 * the header.
	 */
	public void onRefreshComplete() {
		state = DONE;
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
		String time = format.format(new java.util.Date());
		lastUpdatedTextView.setText("最近更新:" + time);
		updateHeaderView();
	}

	/**
	 * Same time stamp as onRefreshComplete, applied when the first data arrives.
	 */
	public void setAdapterWithTime(BaseAdapter adapter) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
		String time = format.format(new java.util.Date());
		lastUpdatedTextView.setText("最近更新:" + time);
		super.setAdapter(adapter);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMore) {
		loadMoreListener = onLoadMore;
	}

	/**
	 * 设置刷新监听并激活下拉刷新功能
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		refreshEnabled = true;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Pull handling only watches events; every event still reaches super, so normal scrolling
	 * continues.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (this.firstVisibleItem == 0 && !isPulling) {
					isPulling = true;
					startY = (int) event.getY();
					Log.v(TAG, ("在down时候记录当前位置为：" + startY));
				}
				break;
			case MotionEvent.ACTION_UP:

				// Releasing in PULL_To_REFRESH has not passed the threshold and collapses the
				// header; releasing in RELEASE_To_REFRESH starts a refresh. While REFRESHING, a
				// release does nothing until onRefreshComplete.
				if (state != REFRESHING && state!=4) {
					if (state == PULL_To_REFRESH) {
						state = DONE;
						updateHeaderView();
						Log.v(TAG, ("由下拉刷新状态，到done状态"));
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						updateHeaderView();
						notifyRefresh();
						Log.v(TAG, ("由松开刷新状态，到done状态"));
					}
				}
				isPulling = false;
				bounceBack = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int currentY = (int) event.getY();
				// 列表位于顶部时记录起始位置
				if (!isPulling && this.firstVisibleItem == 0) {
					Log.v(TAG, ("在move时候记录下位置"));
					isPulling = true;
					startY = currentY;
				}

				// The blocks below run in sequence on one MOVE, so a single event can move DONE to
				// PULL_To_REFRESH and then set its padding.
				if (state != REFRESHING && isPulling && state!=4) {
					if (state == RELEASE_To_REFRESH) {

						// Keeps the list pinned to the top while the header grows.
						setSelection(0);

						// With headContentHeight 60, a 150 px drag gives 150/3 = 50, which is
						// below 60, so the state drops back to PULL_To_REFRESH. A drag of zero or
						// upward hides the header.
						if (((currentY - startY) / 3 < headContentHeight)
								&& (currentY - startY) > 0) {
							state = PULL_To_REFRESH;
							updateHeaderView();
							Log.v(TAG, ("由松开刷新状态转变到下拉刷新状态"));
						}

						else if ((currentY - startY) <= 0) {
							state = DONE;
							updateHeaderView();
							Log.v(TAG, ("由松开刷新状态转变到done状态"));
						}
					}
					if (state == PULL_To_REFRESH) {

						setSelection(0);
						// With headContentHeight 60, a drag of 180 px or more gives 60 or more and
						// arms the refresh.
						if (((currentY - startY) / 3) >= headContentHeight) {
							state = RELEASE_To_REFRESH;
							bounceBack = true;
							updateHeaderView();
							Log.v(TAG, ("由done或者下拉刷新状态转变到松开刷新"));
						} else if ((currentY - startY) <= 0) {
							state = DONE;
							updateHeaderView();
							Log.v(TAG,
									("由DOne或者下拉刷新状态转变到done状态"));
						}

					}

					if (state == DONE) {
						if ((currentY - startY) > 0) {
							state = PULL_To_REFRESH;
							updateHeaderView();
						}
					}

					// The header follows one third of the finger movement: with a height of 60 and
					// a 150 px drag, the padding is -60 + 50 = -10, so 50 px show.
					if (state == PULL_To_REFRESH) {
						headView.setPadding(0,
								-1 * headContentHeight
										+ (currentY - startY) / 3, 0, 0);

					}

					// Past the threshold the header overshoots: with a 200 px drag, 200/3 = 66 by
					// integer division, and 66 - 60 gives 6 px of extra top padding.
					if (state == RELEASE_To_REFRESH) {
						headView.setPadding(0, (currentY - startY) / 3
								- headContentHeight, 0, 0);
					}

				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

}
