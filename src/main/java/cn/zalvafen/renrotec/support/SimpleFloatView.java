/*
 * Shows a draggable floating window that docks to the left or right screen edge. The window is
 * inflated from a layout and added straight to the WindowManager as a system alert. Its position
 * is read from private SharedPreferences in the constructor and written back after each drag, and
 * the docked side picks the background and which edge image is shown. Callers call create before
 * cancel, and setListener or the two-argument showSideMsg to attach the touch handling that drags
 * the window and reports taps. The window content is the inflated layout, not this View itself.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class SimpleFloatView extends View {
    private static final String FLOATING_CONFIG_PREFERENCE_NAME = "floating_window_config";
    WindowManager.LayoutParams mParamsMemory;
    int mWidth;
    private int mHeight;
    SharedPreferences mConfig;
    WindowManager mWindowManager;
    private static LayoutInflater mInflater;
    static View mMemoryView;
    Listener mSideListener;
    ImageView mRightSideImg,mLeftSideImg;
    private TextView tvSideMsg;

    public SimpleFloatView(Context context){
        this(context, null);
    }

    public SimpleFloatView(final Context context, AttributeSet attrs){
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen size in pixels, used for the default position and for snapping to an edge.
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mConfig = context.getSharedPreferences(FLOATING_CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // mInflater and mMemoryView are static, so each new instance replaces the window view that
        // every instance refers to.
        mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        mMemoryView = mInflater.inflate(R.layout.te_layout_memory_float_window, null);
        mRightSideImg=(ImageView)mMemoryView.findViewById(R.id.right_logo);
        mLeftSideImg=(ImageView)mMemoryView.findViewById(R.id.left_logo);
        tvSideMsg=(TextView)mMemoryView.findViewById(R.id.tv_memory_info);
        
        mParamsMemory = new WindowManager.LayoutParams();
        mParamsMemory.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mParamsMemory.format = PixelFormat.RGBA_8888;
        // The window takes no key focus and lets touches outside it pass to the windows behind.
        mParamsMemory.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParamsMemory.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParamsMemory.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The default position is x at half the screen width and y at minus a quarter of the
        // height, so a 1080 by 1920 screen gives 540 and -480.
        mParamsMemory.x = mConfig.getInt("memory_lastx", mWidth / 2);
        mParamsMemory.y = mConfig.getInt("memory_lasty", -(mHeight/4));
        
        // A positive saved x means the right edge; zero or less uses the left-side background and
        // image.
        if(mParamsMemory.x > 0){
        	mMemoryView.setBackgroundResource(R.drawable.te_right_floating_window_bg);
        	mRightSideImg.setVisibility(VISIBLE);
        	mLeftSideImg.setVisibility(GONE);
        }else{
        	mMemoryView.setBackgroundResource(R.drawable.te_left_floating_window_bg);
        	mRightSideImg.setVisibility(GONE);
        	mLeftSideImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Must follow create, since removing a view that is not attached fails.
     */
    public void cancel(){mWindowManager.removeView(mMemoryView);}

    public void create(){mWindowManager.addView(mMemoryView, mParamsMemory);}
    

    public void setListener(Listener listener) {
    	mSideListener=listener;
        // Both edge images share one handler; only these images, not the whole window, start a
        // drag.
        mRightSideImg.setOnTouchListener(sideTouchListener);
        mLeftSideImg.setOnTouchListener(sideTouchListener);
    }
    
    OnTouchListener sideTouchListener = new OnTouchListener() {
        // The press position and the window position at press time, kept between the events of one
        // gesture.
        int lastX;
        int lastY;
        int paramX;
        int paramY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                paramX = mParamsMemory.x;
                paramY = mParamsMemory.y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // The window follows the finger by the distance moved since the press, not since
                // the last move event; both edge images stay hidden while dragging.
                mParamsMemory.x = paramX + dx;
                mParamsMemory.y = paramY + dy;
                mRightSideImg.setVisibility(GONE);
                mLeftSideImg.setVisibility(GONE);
                mWindowManager.updateViewLayout(mMemoryView, mParamsMemory);
                break;
            case MotionEvent.ACTION_UP:
            	dx = (int) event.getRawX() - lastX;
                dy = (int) event.getRawY() - lastY;

                // a release within 5 pixels of the press counts as a click
                if (Math.abs(dx) > 5 || Math.abs(dy)  > 5) {
                	
                } else if (mSideListener != null) {
                	mSideListener.onClick();
                }
            	// The window snaps to the edge on the side it was released: x of 0 or more becomes
            	// half the width (540 on a 1080 px screen), otherwise minus half. y is kept as
            	// dragged.
            	if(mParamsMemory.x >= 0){
            		mParamsMemory.x = mWidth/2;
            	}else{
            		mParamsMemory.x = -(mWidth/2);
            	}
            	
            	// x is now plus or minus half the width, so this picks the side that matches the
            	// snap.
            	if(mParamsMemory.x > 0){
        			mMemoryView.setBackgroundResource(R.drawable.te_right_floating_window_bg);
        			mRightSideImg.setVisibility(VISIBLE);
        			mLeftSideImg.setVisibility(GONE);
            	}else{
        			mMemoryView.setBackgroundResource(R.drawable.te_left_floating_window_bg);
        			mRightSideImg.setVisibility(GONE);
        			mLeftSideImg.setVisibility(VISIBLE);
            	}
            	mWindowManager.updateViewLayout(mMemoryView, mParamsMemory);
                
                // The snapped position is saved synchronously with commit, so the next instance
                // opens at the same place.
                SharedPreferences.Editor editor = mConfig.edit();
                editor.putInt("memory_lastx", mParamsMemory.x);
                editor.putInt("memory_lasty", mParamsMemory.y);
                editor.commit();
                break;
            default:
                break;
            }
            // Returning true consumes every event, so the later move and up events of the gesture
            // reach this handler.
            return true;
        }
    };

    /**
     * Show side message.
     */
    public void showSideMsg(String msg) {
    	tvSideMsg.setText(msg);
        // Hides the image on the docked side while the message shows; the image appears again only
        // when a drag ends.
        if(mParamsMemory.x >= 0){
        	mRightSideImg.setVisibility(GONE);
        }else{
        	mLeftSideImg.setVisibility(GONE);
        }
    }

    /**
     * Show side message.
     */
    public void showSideMsg(String msg, Listener listener) {
    	// Attaching the handler first makes the window draggable and clickable when the message
    	// appears.
    	setListener(listener);
    	showSideMsg(msg);
    }

    /**
     * Called only on a tap, meaning a release close to the press point.
     */
    public interface Listener {
        public void onClick();
    }
    
}
