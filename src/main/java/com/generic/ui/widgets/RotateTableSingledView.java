/*
 * Builds a single-gauge meter: a background image, one needle placed by margins in a full-size
 * horizontal row, and a bottom-left caption with an optional label and a percentage shown as "0%".
 * The constructor adds the background, then buildLayout adds the needle row and the caption, so
 * they draw in that order. Margins are given in dp and converted to pixels with the display
 * density.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class RotateTableSingledView extends FrameLayout {
    private Context context;
    private TextView percentText;
    private PointerView pointer;
    private LinearLayout meterLayout;
    private String label;

    public RotateTableSingledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Added first so the FrameLayout draws it beneath the needle and caption.
        ImageView meterBackground = new ImageView(context);
        meterBackground.setBackgroundResource(R.drawable.te_icon_meter_single_bg);
        addView(meterBackground);

        // An empty label here makes buildLayout skip the label text and use the 31 dp left margin.
        this.label = "";

        buildLayout();
    }

    @SuppressWarnings("deprecation")
    private PointerView addPointer(Context context, float factorX,
                                   float factorY, float factorW, float factorZ, PointerView pointer) {
        // The row is created on the first call only; each later needle is appended beside the
        // earlier ones.
        if (meterLayout == null) {
            meterLayout = new LinearLayout(context);
            LayoutParams layoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            this.addView(meterLayout, layoutParam);
        }

        // Rounds dp to pixels: at density 2.0, 30.9 dp gives 61.8 + 0.5 = 62.3, cast to 62.
        int scalLeft = (int) (context.getResources().getDisplayMetrics().density * factorX + 0.5f);
        int scalTop = (int) (context.getResources().getDisplayMetrics().density * factorY + 0.5f);
        int scalRight = (int) (context.getResources().getDisplayMetrics().density * factorW + 0.5f);
        int scalBottom = (int) (context.getResources().getDisplayMetrics().density * factorZ + 0.5f);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.setMargins(scalLeft, scalTop, scalRight, scalBottom);
        meterLayout.addView(pointer, lp3);

        return pointer;
    }

    private void addBottomLabel(Context context, float factorX,
                                float factorY, float factorW, float factorZ, View view) {
        int scalLeft = (int) (context.getResources().getDisplayMetrics().density * factorX + 0.5f);
        int scalTop = (int) (context.getResources().getDisplayMetrics().density * factorY + 0.5f);
        int scalRight = (int) (context.getResources().getDisplayMetrics().density * factorW + 0.5f);
        int scalBottom = (int) (context.getResources().getDisplayMetrics().density * factorZ + 0.5f);

        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The extra 10 is added after conversion, so it is raw pixels, not dp.
        layoutParam.setMargins(scalLeft, scalTop, scalRight + 10, scalBottom);
        layoutParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
        this.addView(view, layoutParam);
    }

    /**
     * Already runs once from the constructor; each further call appends another needle and
     * caption.
     */
    public void buildLayout() {
        //Meter pointer
        PointerAnimation pa1 = new PointerAnimation(-120.0f, 120.0f, 0.5f, 0.77f);
        // Replaces the 5000 ms duration set by the PointerAnimation constructor.
        pa1.setDuration(2000);
        PointerView pointer1 = new PointerView(context, pa1);
        pointer1.setBackgroundResource(R.drawable.te_icon_meter_pointer_1);

        pointer = addPointer(context, 30.9f, 6.5f, 0.0f, 20.0f, pointer1);

        int textColor1 = context.getResources().getColor(R.color.black);
        int textColor2 = context.getResources().getColor(R.color.scan_optimize_color);

        LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout pplayout11 = new LinearLayout(context);

        TextView tv11 = new TextView(context);
        tv11.setText(label);
        tv11.setTextSize(11);
        tv11.setTextColor(textColor1);

        percentText = new TextView(context);
        percentText.setSingleLine();
        percentText.setText("0%");
        percentText.setTextSize(11);
        percentText.setTextColor(textColor2);

        // The label view goes in only for a non-empty label; the percentage is always added.
        if (label != null && !label.equals("")) {
            pplayout11.addView(tv11, lp11);
        }
        pplayout11.addView(percentText, lp11);

        // Without a label the lone percentage shifts from 21 dp to 31 dp from the left.
        if (label != null && !label.equals("")) {
            addBottomLabel(context, 21, 0, 0, 14, pplayout11);
        } else {
            addBottomLabel(context, 31, 0, 0, 14, pplayout11);
        }
    }
}
