/*
 * A floating ball is drawn as a system-alert overlay through WindowManager; it rests on the left
 * or right screen edge, can be dragged, shows tip messages beside itself, and launches a two-leg
 * rocket animation when dropped near the bottom centre. A touch on either side image drives the
 * flow: ACTION_DOWN asks CacheManagerFacade to load processes with this view as listener,
 * onLoadComplete kills them, and onOptimizeComplete stores the count and freed memory shown in the
 * final toast. The ball window and the top banner share mParamsMemory at times, and the sign of
 * its x picks the side. The static rocketFlying flag holds back messages until the handler's last
 * animation step. create() must run before the ball is shown, and cancel() removes both windows.
 */
package cn.zalvafen.renrotec.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renrotec.CacheManagerFacade;
import renrotec.OptimizeParameters;
import renrotec.OptimizeProgressListener;
import renrotec.ProcessItem;
import renrotec.ProcessLoadListener;

public class SecretaryView extends View implements ProcessLoadListener,
		OptimizeProgressListener {
	/**
	 * Called at the end of every dismissSideMsg call, even when no tip was visible.
	 */
	public interface DismissListener {
		void onDismiss();
	}

	/**
	 * Run when a visible tip is tapped with at most 5 pixels of finger movement, just before the
	 * tip is dismissed.
	 */
	public interface PopListener {
		void onClick();
	}

	/**
	 * Run when a side image is tapped, meaning the finger moved at most 5 pixels between down and
	 * up.
	 */
	public interface SideListener {
		void onClick();
	}

	/**
	 * Handler message codes.
	 */
	private static final int ROCKET_START_OUT = 1;
	private static final int ROCKET_START_OUT_SECOND = 2;
	private static final int ROCKET_START_DOWN = 3;
	private static final int ROCKET_START_MOVE = 4;
	private static final int ROCKET_START_UP = 5;
	/**
	 * Shows a message held back while the rocket flew; it is also reached by fall-through from
	 * ROCKET_START_OUT_SECOND.
	 */
	private static final int ROCKET_ANIM_END = 6;
	/**
	 * Preference file holding memory_lastx/memory_lasty (resting position), paramX/paramY
	 * (position at touch-down) and isShowTop.
	 */
	private static final String FLOATING_CONFIG_PREFERENCE_NAME = "floating_window_config";
	/**
	 * True from the start of the first rocket leg until the end of the second; while set,
	 * showSideMsg(msg, listener) stores the message instead of showing it. Being static, it is
	 * shared by all instances.
	 */
	public static boolean rocketFlying = false;
	/**
	 * Static and assigned to the container in each constructor, so a newer instance replaces the
	 * view an older one uses.
	 */
	public static View mMemoryView;
	/**
	 * Set on ACTION_UP to 1 when released in the top third and 2 in the bottom third; in the
	 * middle third it keeps its earlier value, 0 at first.
	 */
	static int isShowTop;
	private static LayoutInflater mInflater;
	public View hangmnu_empty_view;
	/**
	 * Cleared while the ball is being dragged so showSideMsg(String) does nothing, and set again
	 * on ACTION_UP.
	 */
	public boolean msgCanShow = true;
	/**
	 * Returned by the container's onInterceptTouchEvent, so while true the ball's children receive
	 * no touches.
	 */
	public boolean interceptTouches = false;
	RelativeLayout containner;
	View view;
	View hangmuView;// 顶部通知栏控件
	RelativeLayout rl_flay, rl_road;
	ImageView rocket_image;
	ImageView iv_blue;
	// 屏幕图片控件
	ImageView mRightSideImg;
	ImageView mCenterImg;
	ImageView mLeftSideImg;
	/**
	 * An empty string means no message is held back.
	 */
	String pendingMsg = "";
	RelativeLayout mLeftTip;
	RelativeLayout mRightTip;
	/**
	 * Layout of the ball window; x of 0 or more means the right edge in dismissSideMsg and
	 * showSideMsg.
	 */
	WindowManager.LayoutParams mParamsMemory;// 悬浮窗参数
	private int bmwidth;
	private int bmheight;
	private TextView tvLeftSideMsg;
	private TextView tvRightSideMsg;
	/**
	 * Pixel height of the centre bitmap, used to place tips vertically.
	 */
	private int mCenterImgHeight;
	AnimationDrawable rocketAnimation;
	private Animation animtwo;
	private MediaPlayer mp;
	private MediaPlayer mptwo;
	/**
	 * Pop listener held back with pendingMsg. mListener is the one currently attached to the tips.
	 */
	PopListener pendingListener;
	private GestureDetector gestureDetector;
	private DismissListener mDismissListener;
	SideListener mSideListener;
	PopListener mListener;
	int mWidth;
	int mHeight;
	WindowManager mWindowManager;
	SharedPreferences mConfig;
	private ActivityManager mActivityManager;
	private List<String> homeList;
	CacheManagerFacade optManager;
	private ArrayList<ProcessItem> optList = new ArrayList<ProcessItem>();
	/** 振动 **/
	Vibrator vibrator;
	/**
	 * Megabytes free before cleaning plus megabytes freed.
	 */
	private long remainingMemory;
	// 清理进程数量
	int cleanedProcessCount;
	/**
	 * Free RAM in megabytes, sampled in onLoadComplete before processes are killed.
	 */
	private int availRAMSize;
	/**
	 * Freed memory as readable text; the toast falls back to "0MB" while it is null.
	 */
	String releaseRAM;

	public SecretaryView(Context context) {
		this(context, null);
	}

	public SecretaryView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Touches reaching this view go to the gesture detector through onTouchEvent.
		gestureDetector = new GestureDetector(context, onGestureListener);// 设置手势监听类

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		mWidth = metrics.widthPixels;
		mHeight = metrics.heightPixels;
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mConfig = context.getSharedPreferences(FLOATING_CONFIG_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// 震动
		vibrator = (Vibrator) getContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		/**
		 * 悬浮窗界面
		 */
		containner = new RelativeLayout(getContext()) {
			// 重写拦截点击事件
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev) {
				// 悬浮球界面 拖动过程中动画执行 - 拦截点击事件
				return interceptTouches;
			}
		};
		// The inflated layout is wrapped in the container so touches to its children can be
		// intercepted during the rocket flight.
		view = mInflater.inflate(R.layout.te_layout_secretary_float_window,
				null);
		containner.addView(view, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		mMemoryView = containner;
		// 获取Home界面包名
		homeList = getHomes();
		/**
		 * 顶部界面
		 */
		hangmuView = mInflater.inflate(R.layout.te_hangmu_style_layout, null);
		rl_flay = (RelativeLayout) hangmuView.findViewById(R.id.rl_flay);
		rocket_image = (ImageView) hangmuView.findViewById(R.id.rocket_image);
		iv_blue = (ImageView) hangmuView.findViewById(R.id.iv_blue);
		rl_road = (RelativeLayout) hangmuView.findViewById(R.id.rl_road);
		// 引用界面控件
		mRightSideImg = (ImageView) mMemoryView
				.findViewById(R.id.right_logo_main);
		mCenterImg = (ImageView) mMemoryView.findViewById(R.id.center_logo);
		mLeftSideImg = (ImageView) mMemoryView.findViewById(R.id.left_logo_main);
		// 弹出消息
		mLeftTip = (RelativeLayout) mMemoryView.findViewById(R.id.view_left_tip);
		mRightTip = (RelativeLayout) mMemoryView
				.findViewById(R.id.view_right_tip);
		tvLeftSideMsg = (TextView) mMemoryView.findViewById(R.id.tv_tip_left);
		tvRightSideMsg = (TextView) mMemoryView.findViewById(R.id.tv_tip_right);
		// The cast requires the centre image to hold a BitmapDrawable; any other drawable type
		// throws ClassCastException.
		mCenterImgHeight = ((BitmapDrawable) mCenterImg.getDrawable())
				.getBitmap().getHeight();
		// A system alert window that is neither focusable nor touch-modal, so touches outside it
		// go to the windows below.
		mParamsMemory = new WindowManager.LayoutParams();
		mParamsMemory.type = LayoutParams.TYPE_SYSTEM_ALERT;
		mParamsMemory.format = PixelFormat.RGBA_8888;
		mParamsMemory.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// 设置悬浮球的大小
		mParamsMemory.width = LayoutParams.WRAP_CONTENT;
		// ShowHangMu then sets these to 1 and adds the banner with these same params; create()
		// resets them to WRAP_CONTENT through dismissSideMsg before the ball is added.
		mParamsMemory.height = LayoutParams.WRAP_CONTENT;
		// 随手指移动的界面
		ShowHangMu();

		// 设定悬浮球初始显示的位置
		mParamsMemory.x = mConfig.getInt("memory_lastx", mWidth / 2);
		// Defaults are used before any drag is saved; on a 1080x1920 screen x is 540, the right
		// side, and y is -480.
		mParamsMemory.y = mConfig.getInt("memory_lasty", -mHeight / 4);
		// Only the side image for the current side is visible at rest; tips and the centre image
		// are hidden.
		if (mParamsMemory.x > 0) {
			mRightSideImg.setVisibility(View.VISIBLE);
			mRightTip.setVisibility(View.GONE);
			mCenterImg.setVisibility(View.GONE);
			mLeftTip.setVisibility(View.GONE);
			mLeftSideImg.setVisibility(View.GONE);
		} else {
			mRightSideImg.setVisibility(View.GONE);
			mRightTip.setVisibility(View.GONE);
			mCenterImg.setVisibility(View.GONE);
			mLeftSideImg.setVisibility(View.VISIBLE);
			mLeftTip.setVisibility(View.GONE);
		}
		mRightSideImg.setOnTouchListener(sideTouchListener);
		mLeftSideImg.setOnTouchListener(sideTouchListener);

	}

	/**
	 * 获取可用内存大小
	 */
	private int getAvailRAMSize() {
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		// availMem is in bytes and is cut to whole megabytes; for example 1,572,864,000 bytes
		// gives 1500.
		am.getMemoryInfo(outInfo);
		// 可用内存单位为b
		return (int) (outInfo.availMem / 1024 / 1024);
	}

	/**
	 * Collects the package of every activity that resolves the HOME intent, for isHome to compare
	 * against.
	 */
	private List<String> getHomes() {
		List<String> names = new ArrayList<String>();
		PackageManager packageManager = getContext().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : resolveInfo) {
			names.add(info.activityInfo.packageName);
		}
		return names;
	}

	/**
	 * Sets width and height of the shared mParamsMemory to 1. If the ball is showing, the banner
	 * is resized to 1x1 and hidden; otherwise the banner is added when it is not showing.
	 */
	public void ShowHangMu() {
		mParamsMemory.width = 1;
		mParamsMemory.height = 1;
		if (mMemoryView.isShown()) {
			mWindowManager.updateViewLayout(hangmuView, mParamsMemory);
			hangmuView.setVisibility(View.GONE);
		} else {
			if (!hangmuView.isShown()) {
				mWindowManager.addView(hangmuView, mParamsMemory);
			}
		}
	}

	// 关闭悬浮窗
	public void cancel() {
		// The ball window is removed without checking; the banner only when it is attached.
		mWindowManager.removeView(mMemoryView);
		if (hangmuView.getParent() != null) {
			mWindowManager.removeViewImmediate(hangmuView);
		}
	}

	/**
	 * Required by OptimizeProgressListener; this view ignores clean progress.
	 */
	@Override
	public void clearProgress(long freeSpaceSize) {
	}

	// 创建悬浮窗口
	public void create() {
		// Clears the app-wide battery tip flag, as each tap or dismiss path here also does.
		SecurityApplication.isBatteryTipState = false;
		if (hangmuView.getParent() == null) {
			ShowHangMu();
		}
		// Must come before addView: it restores WRAP_CONTENT after ShowHangMu set 1x1 and snaps x
		// to an edge. The ball is not shown yet, so no layout update runs here.
		dismissSideMsg();
		mWindowManager.addView(mMemoryView, mParamsMemory);
	}

	public void createhangmu() {
		// params stays null until a side image has been touched once, so before that nothing is
		// added.
		if (hangmuView.getParent() == null && params != null) {
			mWindowManager.addView(hangmuView, params);
		}
	}

	// 不显示弹出消息
	public void dismissSideMsg() {
		// Snaps the ball to the edge on its side; with a 1080-wide screen x = 200 becomes 540 and
		// x = -10 becomes -540.
		if (mParamsMemory.x >= 0) {
			mCenterImg.setVisibility(View.GONE);
			mLeftSideImg.setVisibility(View.GONE);
			mRightSideImg.setVisibility(View.VISIBLE);
			mParamsMemory.x = mWidth / 2;

		} else {
			mCenterImg.setVisibility(View.GONE);
			mRightSideImg.setVisibility(View.GONE);
			mLeftSideImg.setVisibility(View.VISIBLE);
			mParamsMemory.x = -(mWidth / 2);

		}
		mRightTip.setVisibility(View.GONE);
		mLeftTip.setVisibility(View.GONE);
		mParamsMemory.width = LayoutParams.WRAP_CONTENT;
		mParamsMemory.height = LayoutParams.WRAP_CONTENT;
		if (mDismissListener != null)
			mDismissListener.onDismiss();
		// Layout is updated only while the ball is on screen; otherwise the new params apply when
		// it is next added.
		if (mMemoryView.isShown()) {
			mWindowManager.updateViewLayout(mMemoryView, mParamsMemory);
		}
	}

	public boolean isHome() {
		if (mActivityManager == null) {
			mActivityManager = (ActivityManager) getContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
		}
		List<ActivityManager.RunningTaskInfo> rti = mActivityManager
				.getRunningTasks(1);
		// Compares the package of the top running task with the home packages; a null or empty
		// task list counts as not home.
		return rti == null || rti.isEmpty() ? false : homeList.contains(rti.get(0).topActivity
				.getPackageName());
	}

	@Override
	public void onLoadComplete(ArrayList<ProcessItem> pis,
			OptimizeParameters parameters) {
		// Replaces the list from earlier loads and records free RAM before the kill, so
		// onOptimizeComplete can add the freed amount.
		optList = pis;
		availRAMSize = getAvailRAMSize();
		// 获得清理进程的数量
		cleanedProcessCount = pis.size();
		optManager.killProcesses(this, optList);
	}

	@Override
	public void onLoadProgress(ProcessItem pi) {
	}

	@Override
	public void onLoading() {

	}

	@Override
	public void onOptimizeComplete(OptimizeParameters parameters) {
		// 获得清理进程的数量
		cleanedProcessCount = parameters.counts;
		// 获得释放的内存量，转成可读的字符串
		releaseRAM = Formatter.formatFileSize(getContext(), parameters.size);
		// Bytes to whole megabytes; for example 52,428,800 bytes gives 50, so remainingMemory is
		// availRAMSize + 50.
		long afterClean = parameters.size / 1024 / 1024;
		remainingMemory = availRAMSize + afterClean;
	}

	@Override
	public void onOptimizing() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Whatever the detector returns is passed on; a fling always returns true.
		return gestureDetector.onTouchEvent(event);
	}

	public void setDismissListener(DismissListener listener) {
		mDismissListener = listener;
	}

	// 设置消息监听
	public void setPopListener(PopListener listener) {
		// Replaces any earlier listener and attaches the same tap handler to both tips.
		mListener = listener;
		mRightTip.setOnTouchListener(popTouchListener);
		mLeftTip.setOnTouchListener(popTouchListener);
	}

	public void setSideListener(SideListener listener) {
		mSideListener = listener;
	}

	// 显示弹出消息
	public void showSideMsg(String msg) {
		// Skipped while dragging; a message sent then is dropped, unlike the rocket case, which
		// holds it.
		if (msgCanShow) {
			pendingMsg = "";
			// The cast requires each tip's parent layout to be a FrameLayout.
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) mRightTip
					.getLayoutParams();
			// With no saved value the default 100 selects the last branch. On a 1920-tall screen
			// with a 120-pixel bitmap the top margin is 40 for 1, 1620 for 2, and for y = -480 it
			// is 960 - 120 - 480 = 360.
			int isShowTop = mConfig.getInt("isShowTop", 100);
			if (isShowTop == 1) {
				params.setMargins(0, mCenterImgHeight / 3, 0, 0);
			} else if (isShowTop == 2) {
				params.setMargins(0, mHeight - mCenterImgHeight - 180, 0, 0);
			} else {
				params.setMargins(0, mHeight / 2 - mCenterImgHeight
						+ mParamsMemory.y, 0, 0);
			}

			if (mParamsMemory.x >= 0) {
				mRightTip.setVisibility(View.VISIBLE);
				mRightSideImg.setVisibility(View.GONE);
				mRightTip.setLayoutParams(params);
				tvRightSideMsg.setText(msg);
			} else {
				mLeftTip.setVisibility(View.VISIBLE);

				mLeftTip.setLayoutParams(params);

				mLeftSideImg.setVisibility(View.GONE);
				tvLeftSideMsg.setText(msg);
			}
			// The ball window grows to full screen so outTouchListener receives taps outside the
			// tip.
			mParamsMemory.width = LayoutParams.FILL_PARENT;
			mParamsMemory.height = LayoutParams.FILL_PARENT;
			if (mMemoryView.isShown()) {
				mWindowManager.updateViewLayout(mMemoryView, mParamsMemory);
			}
			mMemoryView.setOnTouchListener(outTouchListener);
		}
	}

	// 显示弹出消息
	public void showSideMsg(String msg, PopListener listener) {
		// While the rocket flies, only the last message and listener are kept; each call replaces
		// the earlier pair.
		if (rocketFlying) {
			pendingMsg = msg;
			this.pendingListener = listener;
		} else {
			setPopListener(listener);
			showSideMsg(msg);
		}
	}

	// 点击弹出的消息
	View.OnTouchListener popTouchListener = new View.OnTouchListener() {
		int lastX;
		int lastY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				int dx = (int) event.getRawX() - lastX;
				int dy = (int) event.getRawY() - lastY;
				if (Math.abs(dx) <= 5 && Math.abs(dy) <= 5) {

					if (mListener != null)
						mListener.onClick();
					SecurityApplication.isBatteryTipState = false;
					dismissSideMsg();
				}
				break;
			}
			return true;
		}
	};

	// 特效界面-火箭
	WindowManager.LayoutParams params;

	/**
	 * Down saves the start position and begins loading processes; move drags the ball and shows
	 * the banner; up either reports a tap, launches the rocket from the bottom-centre zone, or
	 * snaps the ball to an edge.
	 */
	View.OnTouchListener sideTouchListener = new View.OnTouchListener() {
		int lastX;
		int lastY;
		int paramX;
		int paramY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			params = new WindowManager.LayoutParams();
			params.x = 0;
			params.y = getResources().getDisplayMetrics().heightPixels;
			params.type = LayoutParams.TYPE_SYSTEM_ALERT;
			params.format = PixelFormat.RGBA_8888;
			params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				optManager = CacheManagerFacade.getInstance(getContext());
				optManager.loadProcesses(SecretaryView.this);
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				paramX = mParamsMemory.x;
				paramY = mParamsMemory.y;
				// The touch-down position is saved so a launch can put the ball back where the
				// drag began.
				SharedPreferences.Editor editor = mConfig.edit();
				editor.putInt("paramX", paramX);
				editor.putInt("paramY", paramY);
				editor.commit();
				handler.sendEmptyMessage(ROCKET_START_DOWN);
				break;
			case MotionEvent.ACTION_MOVE:
				msgCanShow = false;
				int dx = (int) event.getRawX() - lastX;
				int dy = (int) event.getRawY() - lastY;
				event.setLocation(lastX, lastY + 25);
				int newX3 = (int) event.getRawX();
				int newY3 = (int) event.getRawY();
				handler.sendEmptyMessage(ROCKET_START_DOWN);
				// Launch zone: within 150 pixels of the horizontal centre and the bottom 100
				// pixels; on 1080x1920 that is x 390 to 690 and y above 1820.
				if ((newX3 <= mWidth / 2 + 150)
						&& (newX3 >= mWidth / 2 - 150) && (newY3 > mHeight - 100)) {
					long[] pattern = { 10, 200, 10, 200 }; // 停止 开启 停止 开启
					// Repeat index 1 keeps vibrating in the 200 on, 10 off part of the pattern
					// until vibrator.cancel() is called.
					vibrator.vibrate(pattern, 1); // 从下标1处开始循环震动，直到cancel
				} else {
					vibrator.cancel();
				}
				// Movement over 10 pixels on either axis moves the ball and shows the centre
				// image; over 20 pixels also brings up the banner and its animation.
				if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
					mParamsMemory.x = paramX + dx;
					mParamsMemory.y = paramY + dy;
					mCenterImg.setVisibility(View.VISIBLE);
					mRightSideImg.setVisibility(View.GONE);
					mLeftSideImg.setVisibility(View.GONE);
					if (mMemoryView.isShown()) {
						mWindowManager.updateViewLayout(mMemoryView,
								mParamsMemory);
					}
				}
				if (Math.abs(dx) > 20 || Math.abs(dy) > 20) {
					// 滑动出现动画界面 顶部横幅
					if (hangmuView.isShown()) {
						mWindowManager.updateViewLayout(hangmuView, params);
					} else {
						hangmuView.setVisibility(VISIBLE);
					}
					rl_road.setVisibility(View.VISIBLE);
					rl_flay.setVisibility(View.GONE);
					iv_blue.setBackgroundResource(R.drawable.te_flay);
					rocketAnimation = (AnimationDrawable) iv_blue
							.getBackground();
					rocketAnimation.start();
				}

				break;
			case MotionEvent.ACTION_UP:
				vibrator.cancel();
				msgCanShow = true;
				rl_road.setVisibility(View.VISIBLE);

				int dx2 = (int) event.getRawX() - lastX;
				int dy2 = (int) event.getRawY() - lastY;
				int newx = (int) event.getRawX();
				int newy = (int) event.getRawY();
				SecurityApplication.isBatteryTipState = false;
				SharedPreferences.Editor spEditor = mConfig.edit();
				spEditor.putInt("memory_lastx", mParamsMemory.x);
				spEditor.putInt("memory_lasty", mParamsMemory.y);
				// A release in the top third sets 1 and one in the bottom third sets 2; both go to
				// isShowTop preferences for showSideMsg.
				if (newy < mHeight / 3) {
					isShowTop = 1;
				}
				if (newy > mHeight * 2 / 3) {
					isShowTop = 2;
				}
				spEditor.putInt("isShowTop", isShowTop);
				spEditor.commit();
				if (mMemoryView.isShown()) {
					mWindowManager.updateViewLayout(mMemoryView, mParamsMemory);
				}
				handler.sendEmptyMessage(ROCKET_START_DOWN);
				// Up to 5 pixels of movement counts as a tap, and the ball keeps the position just
				// saved.
				if (Math.abs(dx2) <= 5 && Math.abs(dy2) <= 5) {
					if (mSideListener != null) {
						hangmuView.setVisibility(View.GONE);
						mSideListener.onClick();
					}
					if (hangmuView.isShown()) {
						hangmuView.setVisibility(View.GONE);
					}
				} else {
					if ((newx <= mWidth / 2 + 150)
							&& (newx >= mWidth / 2 - 150)
							&& (newy > mHeight - 100)) {
						vibrator.cancel();
						rl_flay.setVisibility(View.VISIBLE);
						// A launch puts back the touch-down position saved on ACTION_DOWN and
						// stores it as the resting position, replacing the one written above.
						mParamsMemory.x = mConfig.getInt("paramX", 0);
						mParamsMemory.y = mConfig.getInt("paramY", 0);
						spEditor.putInt("memory_lastx", mParamsMemory.x);
						spEditor.putInt("memory_lasty", mParamsMemory.y);
						spEditor.commit();
						handler.sendEmptyMessage(ROCKET_START_OUT);
					} else {
						dismissSideMsg();
						hangmuView.setVisibility(View.GONE);
						rl_road.setVisibility(View.GONE);
						rl_flay.setVisibility(View.GONE);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				vibrator.cancel();
				break;
			}
			return true;
		}
	};

	/**
	 * Runs the rocket sequence on the UI thread: ROCKET_START_OUT flies up and right, its end
	 * posts ROCKET_START_OUT_SECOND which flies across, and that leg's end posts ROCKET_ANIM_END.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case ROCKET_START_DOWN:
				// Outside the home screen a showing banner is shrunk to 1x1 at the ball's
				// position.
				if (!isHome()) {
					WindowManager.LayoutParams hangmuParams = new WindowManager.LayoutParams();
					hangmuParams.copyFrom(mParamsMemory);
					hangmuParams.width = 1;
					hangmuParams.height = 1;
					if (hangmuView.isShown()) {
						mWindowManager.updateViewLayout(hangmuView,
								hangmuParams);
					}
				}
				break;
			case ROCKET_START_OUT:
				// First leg: 2 seconds from the image's place to mWidth right and half the screen
				// height up, held there by fillAfter.
				TranslateAnimation trans = new TranslateAnimation(0, mWidth, 0,
						-mHeight / 2);
				trans.setDuration(2000);
				trans.setFillAfter(true);
				rocket_image.startAnimation(trans);
				rocket_image.setVisibility(View.VISIBLE);
				trans.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						rocketFlying = true;
						interceptTouches = true;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The time is in uptime milliseconds, and 1000 after boot has already
						// passed, so the second leg is posted for immediate delivery.
						handler.sendEmptyMessageAtTime(ROCKET_START_OUT_SECOND,
								1000);
					}
				});
				break;
			case ROCKET_START_OUT_SECOND:
				// Second leg: 1.5 seconds from mWidth to -mWidth at the same height, crossing the
				// whole screen leftwards.
				Animation trans1 = new TranslateAnimation(mWidth, -mWidth,
						-mHeight / 2, -mHeight / 2);
				trans1.setDuration(1500);
				trans1.setFillAfter(true);
				rocket_image.startAnimation(trans1);
				rocket_image.setVisibility(View.VISIBLE);
				trans1.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						rocketFlying = false;
						interceptTouches = false;
						// rocketFlying is false by now, so ROCKET_ANIM_END can show a held-back
						// message.
						handler.sendEmptyMessage(ROCKET_ANIM_END);
						rl_flay.setVisibility(View.GONE);
						hangmuView.setVisibility(View.GONE);
						if (mMemoryView.isShown()) {
							mWindowManager.updateViewLayout(mMemoryView,
									mParamsMemory);
						}

						if (mParamsMemory.x > 0) {
							mRightSideImg.setVisibility(View.VISIBLE);
							mRightTip.setVisibility(View.GONE);
							mCenterImg.setVisibility(View.GONE);
							mLeftTip.setVisibility(View.GONE);
							mLeftSideImg.setVisibility(View.GONE);
						} else {
							mRightSideImg.setVisibility(View.GONE);
							mRightTip.setVisibility(View.GONE);
							mCenterImg.setVisibility(View.GONE);
							mLeftSideImg.setVisibility(View.VISIBLE);
							mLeftTip.setVisibility(View.GONE);
						}
						long currentTime = Calendar.getInstance()
								.getTimeInMillis();
						// Counts and freed memory are shown at most once per 120000 ms, 2 minutes;
						// lastOpTime starts at 0, so the first launch always shows them.
						if (currentTime - lastOpTime >= 120000L) {// 2minute*60*1000
							if (releaseRAM == null)
								releaseRAM = "0MB";
							Toast.makeText(getContext(),
									"清理进程" + cleanedProcessCount + "释放内存" + releaseRAM,
									Toast.LENGTH_LONG).show();
							lastOpTime = currentTime;
						} else {
							Toast.makeText(getContext(), "你的手机已经是最佳状态！",
									Toast.LENGTH_LONG).show();
						}

					}

				});
				// 接着处理滑动消息
			case ROCKET_ANIM_END:
				// 滑动消息
				if (pendingListener != null && !"".equals(pendingMsg) && !rocketFlying) {
					// This is also reached by fall-through from ROCKET_START_OUT_SECOND, where
					// rocketFlying is still true and nothing is shown. showSideMsg clears
					// pendingMsg, so a held-back message is shown once.
					setPopListener(pendingListener);
					showSideMsg(pendingMsg);
				}
				break;
			}
		}
	};
	/**
	 * Time of the last result toast in milliseconds since the epoch; 0 until the first one.
	 */
	long lastOpTime = 0L;

	/** 点击空白处 清理界面消失 **/
	View.OnTouchListener outTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent event) {
			// Any finger-up on the full-screen ball window dismisses the tip; all events are
			// consumed.
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				SecurityApplication.isBatteryTipState = false;
				dismissSideMsg();
				break;
			}
			return true;
		}
	};

	/**
	 * Every fling is reported as handled; the computed distances are not used for the result.
	 */
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			float min_x = e2.getX() - e1.getX();
			float max_x = e1.getX() - e2.getX();
			float min_y = e2.getY() - e1.getY();
			float max_y = e1.getY() - e2.getY();
			return true;
		}
	};

}
