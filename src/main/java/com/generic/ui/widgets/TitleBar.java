/*
 * Title bar inflated from a fixed layout and configured by five styled attributes: title text,
 * action background as a drawable or resource id, and flags for a custom title and a custom action
 * area. The flags choose between a plain TextView and a custom title container, and between an
 * ImageView action button and a custom action container. setTitle and setActionBackground take
 * effect only while the matching custom mode is off.
 */
package com.generic.ui.widgets;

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
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.AppAttributes;

import java.util.ArrayList;
import java.util.List;

public class TitleBar extends LinearLayout {

    private TextView titleText;
    private ImageView actionButton;
    private ImageView leftButton;
    private ImageView rightButton;
    private LinearLayout customTitleLayout;
    private LinearLayout customActionLayout;
    private LinearLayout tipsLayout;
    private List<Tip> tips;
    private boolean customActionShown;
    private boolean customTitleShown;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.te_widget_titlebar, this);
        // Attributes are read by position in AppAttributes.titleBarIds: 0 title, 1 action
        // drawable, 2 action drawable resource, 3 custom title flag, 4 custom action flag.
        TypedArray a = context.obtainStyledAttributes(attrs, AppAttributes.titleBarIds, 0, 0);
        CharSequence title = a.getString(0);
        Drawable actionBg = a.getDrawable(1);
        int actionBgId = a.getResourceId(2, 0);
        // A non-zero resource id overrides the drawable read from index 1.
        if (actionBgId != 0) {
            actionBg = context.getResources().getDrawable(actionBgId);
        }
        // Custom Title
        Boolean customTitleEnabled = a.getBoolean(3, false);

        // Custom action
        Boolean customActionEnabled = a.getBoolean(4, false);

        // Recycled only after all five reads; the TypedArray must not be used afterwards.
        a.recycle();

        // Title
        titleText = (TextView) findViewById(R.id.tb_title);
        customTitleLayout = (LinearLayout) findViewById(R.id.tb_custom_title);

        // Action
        actionButton = (ImageView) findViewById(R.id.tb_action);
        customActionLayout = (LinearLayout) findViewById(R.id.tb_custom_action);

        // Tips
        tipsLayout = (LinearLayout) findViewById(R.id.tb_tips);

        //LeftButton
        leftButton = (ImageView) findViewById(R.id.tb_leftbtn);
        rightButton = (ImageView) findViewById(R.id.tb_rightbtn);

        if (customTitleEnabled) {
            customTitleShown = true;
            titleText.setVisibility(View.GONE);
            customTitleLayout.setVisibility(View.VISIBLE);
        } else {
            customTitleShown = false;
            titleText.setVisibility(View.VISIBLE);
            customTitleLayout.setVisibility(View.GONE);
        }

        if (!customTitleEnabled) {
            setTitle(title);
        }
        // Must run before setActionBackground, which checks the customActionShown flag set here.
        setCustomMode(customActionEnabled);
        if (!customActionEnabled) {
            setActionBackground(actionBg);
        }

        tips = new ArrayList<>();
    }

    public final void setActionBackground(Drawable bg) {
        if (!customActionShown) {
            // Also makes the button visible and resets its size to wrap content.
            actionButton.setBackgroundDrawable(bg);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void showLeftButton(OnClickListener onClickListener) {
        // The same listener serves the left button and the title text, so tapping the title acts
        // like the left button.
        actionButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(onClickListener);
        titleText.setOnClickListener(onClickListener);
    }

    public final void setTitle(CharSequence title) {
        // Ignored in custom title mode, which only the constructor sets, from attribute 3.
        if (!customTitleShown) {
            titleText.setText(title);
        }
    }

    public final void setCustomMode(boolean enable) {
        if (enable) {
            customActionShown = true;
            actionButton.setVisibility(View.GONE);
            customActionLayout.setVisibility(View.VISIBLE);
        } else {
            customActionShown = false;
            actionButton.setVisibility(View.VISIBLE);
            customActionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads route here, so a RadioGroup child declared in XML
        // inside this bar, added by the inflater after construction, replaces the custom title's
        // contents; during the constructor's own inflate the flag is still false.
        if (customTitleShown && child instanceof RadioGroup) {
            customTitleLayout.removeAllViews();
            // After removeAllViews the index must be -1 or 0, or the add throws.
            customTitleLayout.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private class Tip {
        public Drawable icon;

        public CharSequence message;
    }

}
