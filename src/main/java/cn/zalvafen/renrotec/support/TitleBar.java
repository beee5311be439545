/*
 * Builds a title bar from an inflated layout and styled attributes, then lets callers switch
 * between a plain text title and a custom title container, and between a single action image and a
 * custom action container. It also adds left, right and privacy-mode controls. Two flags,
 * showTitle and showAction, record which mode is active. setTitle, setActionDrawable and
 * setActionClickListener act only in the plain modes, so mode calls should come first. Tips are
 * dismissible rows kept both as children of the tips container and in tipList, and each Tip
 * removes itself through removeTip after its listener runs.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public class TitleBar extends LinearLayout {

    /**
     * True while customAction is shown instead of btnAction; isCustomAction and isActionView set
     * it, and setActionDrawable and setActionClickListener check it.
     */
    private boolean showAction;
    /**
     * True while customTitle is shown instead of the text title; it gates setTitle and the
     * RadioGroup routing in addView.
     */
    private boolean showTitle;

    private LinearLayout tips;
    private TextView title;
    /**
     * Mirrors the Tip children of tips in insertion order; addTip, removeTip and clearTips update
     * both together.
     */
    private List<Tip> tipList;

    private ImageView btnAction;
    private LinearLayout customTitle;
    private LinearLayout customAction;
    private RelativeLayout tb_relativeLayout;
    private View.OnClickListener myOnClick;
    private ImageView title_iv_line;
    
    // 自定义界面新添
    private ImageView tb_leftbtn;
    private ImageView tb_rightbtn;
    
    // 隐私标题栏
    private ImageView tb_privacy_rightbtn;
    private TextView tb_chat_title;
    private TextView tb_privacy_phone;
    private TextView tb_privacy_supplier;
    private LinearLayout tb_privacy_chat;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation runs before showTitle is set, so the inflated children pass through addView
        // while the flag is still false and go to this layout itself.
        LayoutInflater.from(context).inflate(R.layout.te_widget_titlebar, this);
        TypedArray a = context.obtainStyledAttributes(attrs, AppAttributes.titleBar, 0, 0);
        String titleStr = a.getString(0);
        Drawable btnActionDrawable = a.getDrawable(1);
        // A non-zero resource id at index 2 replaces the drawable read at index 1.
        int customActionViewResId = a.getResourceId(2, 0);
        if (customActionViewResId != 0) {
            btnActionDrawable = context.getResources().getDrawable(customActionViewResId);
        }
        // These locals shadow the fields; the branches below and isCustomAction copy them into the
        // fields.
        Boolean showTitle = a.getBoolean(3, false);
        Boolean showAction = a.getBoolean(4, false);
        a.recycle();
        title = (TextView) findViewById(R.id.tb_title);
        customTitle = (LinearLayout) findViewById(R.id.tb_custom_title);
        btnAction = (ImageView) findViewById(R.id.tb_action);
        customAction = (LinearLayout) findViewById(R.id.tb_custom_action);
        tips = (LinearLayout) findViewById(R.id.tb_tips);
        // 自定义
        tb_leftbtn = (ImageView) findViewById(R.id.tb_leftbtn);
        tb_rightbtn = (ImageView) findViewById(R.id.tb_rightbtn);
        // 隐私标题栏
        tb_privacy_rightbtn = (ImageView) findViewById(R.id.tb_privacy_rightbtn);
        tb_chat_title = (TextView) findViewById(R.id.tb_chat_title);
        tb_privacy_phone = (TextView) findViewById(R.id.tb_privacy_phone);
        tb_privacy_supplier = (TextView) findViewById(R.id.tb_privacy_supplier);
        tb_privacy_chat= (LinearLayout) findViewById(R.id.tb_privacy_chat);
        
        if (showTitle) {
            this.showTitle = true;
            title.setVisibility(View.GONE);
            customTitle.setVisibility(View.VISIBLE);
        } else {
            this.showTitle = false;
            title.setVisibility(View.VISIBLE);
            customTitle.setVisibility(View.GONE);
        }
        if (!showTitle)
            setTitle(titleStr);

        // Sets showAction before setActionDrawable runs, so the attribute drawable is applied only
        // when the plain action image is in use.
        isCustomAction(showAction);
        if (!showAction)
            setActionDrawable(btnActionDrawable);

        tipList = new ArrayList<Tip>();
    }

	/**
	 * Switches to custom-action mode and makes v the only child of customAction; the height of 47
	 * is in pixels, not dp.
	 */
	public final void addCustomActionView(View v) {
        isCustomAction(true);
        customAction.removeAllViews();
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, 47);
		customAction.addView(v, lp);
    }

    /**
     * Each call appends a full-width row under tips and records it in tipList. The returned Tip
     * can later be passed to removeTip, and the listener runs before the tip removes itself.
     */
    public final Tip addTip(CharSequence text, View.OnClickListener listener) {
        Tip tip = new Tip(this, getContext());
        tip.setTipMessage(text);
        tip.setOnClickListener(listener);
		LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
        tips.addView(tip, lp);
        tipList.add(tip);
        return tip;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children added after construction, such as those declared inside this view in XML, are
        // routed here. In custom-title mode a RadioGroup replaces whatever customTitle held;
        // anything else goes to this layout.
        if (showTitle && (child instanceof RadioGroup)){
            customTitle.removeAllViews();
            customTitle.addView(child, index, params);
        }
        else
            super.addView(child, index, params);
    }

    public final void clearTips() {
        tipList.clear();
        tips.removeAllViews();
    }
    
    public void hidePrivacyRightButton(){
    	tb_privacy_rightbtn.setVisibility(View.GONE);
    }
    
    /**
     * With true, both action views are hidden and showAction becomes false. With false, the custom
     * container is shown, the same as isCustomAction(true).
     */
    public final void isActionView(boolean flag) {
        if (flag) {
            showAction = false;
            btnAction.setVisibility(View.GONE);
            customAction.setVisibility(View.GONE);
        } else {
            showAction = true;
            btnAction.setVisibility(View.GONE);
            customAction.setVisibility(View.VISIBLE);
        }
    }

    public final void isCustomAction(boolean flag) {
        if (flag) {
            showAction = true;
            btnAction.setVisibility(View.GONE);
            customAction.setVisibility(View.VISIBLE);
        } else {
            showAction = false;
            btnAction.setVisibility(View.VISIBLE);
            customAction.setVisibility(View.GONE);
        }
    }

    public final void isCustomTitle(boolean flag) {
        if (flag) {
            showTitle = true;
            title.setVisibility(View.GONE);
            customTitle.setVisibility(View.VISIBLE);
        } else {
            showTitle = false;
            title.setVisibility(View.VISIBLE);
            customTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Tip.onClick calls this after its listener, so a tapped tip leaves both the view tree and
     * tipList.
     */
    public final void removeTip(Tip tip) {
        tips.removeView(tip);
        tipList.remove(tip);
    }

    /**
     * Ignored while showAction is true; the listener is attached to btnAction only in plain-action
     * mode.
     */
    public final void setActionClickListener(View.OnClickListener l) {
        if (!showAction){
        	myOnClick=l;
            btnAction.setOnClickListener(myOnClick);
        }
    }

    /**
     * Only in plain-action mode: uses d as the background, shows the button and resets its size to
     * wrap content, replacing any earlier layout params.
     */
    public final void setActionDrawable(Drawable d) {
        if (!showAction) {
            btnAction.setBackgroundDrawable(d);
            btnAction.setVisibility(View.VISIBLE);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			btnAction.setLayoutParams(lp);
        }
    }

    /**
	 * 自定义显示方法
	 * */
	public void setLeftButtonHide(){
		tb_leftbtn.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the plain action image in favour of tb_leftbtn, and makes the text title clickable
	 * with the same listener.
	 */
	public void setLeftButtonShow(final OnClickListener listener) {
		btnAction.setVisibility(View.GONE);
		tb_leftbtn.setVisibility(View.VISIBLE);
		tb_leftbtn.setOnClickListener(listener);
		title.setOnClickListener(listener);	
	}
    
	public void setLeftButtonShow(String btnString,final OnClickListener listener) {
		btnAction.setVisibility(View.GONE);
		tb_leftbtn.setVisibility(View.VISIBLE);
		tb_leftbtn.setOnClickListener(listener);
	}
	/**
	 * Looks up the background layout and divider on each call and paints both with the privacy
	 * colour resource.
	 */
	public void setPrivacyBackground(){
		tb_relativeLayout= (RelativeLayout) findViewById(R.id.tb_relativeLayout);
		tb_relativeLayout.setBackgroundResource(R.color.privacy_background);
		
		title_iv_line= (ImageView) findViewById(R.id.title_iv_line);
		title_iv_line.setImageResource(R.color.privacy_background);
	}
	//右侧按钮
	public void setPrivacyRightButton(final OnClickListener listener){
		
		tb_privacy_rightbtn.setVisibility(View.VISIBLE);
		tb_privacy_rightbtn.setOnClickListener(listener);		
	}
	/**
	 * Hides both title variants and shows the three-field privacy header; showTitle is left as it
	 * was.
	 */
	public void setPrivacyTitle(String Title,String Telephone,String supplier){
		this.title.setVisibility(View.GONE);
		customTitle.setVisibility(View.GONE);
		tb_privacy_chat.setVisibility(View.VISIBLE);
		tb_chat_title.setText(Title);
	
		tb_privacy_phone.setText(Telephone);
		tb_privacy_supplier.setText(supplier);
	}
	public void setRightButtonClearShow(String btnString,
			final OnClickListener listener) {
		tb_rightbtn.setImageResource(R.drawable.te_setting_clear);
		tb_rightbtn.setVisibility(View.VISIBLE);
		tb_rightbtn.setOnClickListener(listener);
	}
	
	public void setRightButtonHide(){
		tb_rightbtn.setVisibility(View.GONE);
	}
	
	public void setRightButtonShow(String btnString,final OnClickListener listener) {
		tb_rightbtn.setVisibility(View.VISIBLE);
		tb_rightbtn.setOnClickListener(listener);
	}
	
	public void setRightButtonShowWithText(String btnString,final OnClickListener listener) {
		tb_rightbtn.setVisibility(View.VISIBLE);
		tb_rightbtn.setImageDrawable(null);
		tb_rightbtn.setOnClickListener(listener);
	}
	

    public final void setTitle(CharSequence t) {
        if (!showTitle)
            title.setText(t);
    }

    /**
     * One dismissible row: clicks on its inner text view run the stored listener, then detach the
     * row from its TitleBar.
     */
    public static class Tip extends LinearLayout implements View.OnClickListener {

        private TitleBar titleBar;
        private TextView tipTitle;
        private View.OnClickListener titleBarClick;

        public Tip(TitleBar titleBar, Context context) {
            super(context);
            this.titleBar = titleBar;
            LayoutInflater.from(context).inflate(R.layout.te_widget_tip, this);
            tipTitle = (TextView) findViewById(R.id.tip_title);
            tipTitle.setOnClickListener(this);
        }

        // 点击提示后将其从标题栏移除
        @Override
        public void onClick(View v) {
            if (titleBarClick != null)
                titleBarClick.onClick(v);
            titleBar.removeTip(this);
        }

        @Override
        public void setOnClickListener(View.OnClickListener l) {
            // Stores the listener instead of attaching it to the row, so only taps on tipTitle
            // reach onClick and the removal step.
            titleBarClick = l;
        }

        public final void setTipMessage(CharSequence text) {
            tipTitle.setText(text);
        }
    }
}
