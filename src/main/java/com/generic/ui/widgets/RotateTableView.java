/*
 * Builds a two-needle meter over a background image: a RAM needle and a CPU needle, each holding a
 * PointerAnimation from -120 to 120 degrees over 2000 ms, and a bottom-left caption for each
 * pairing a string resource with a percentage shown as "0%". Both needles sit in one horizontal
 * row, while both captions are placed directly in the FrameLayout by gravity and margins.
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

public class RotateTableView extends FrameLayout {
    private Context context;

    private PointerView cpuPointer;
    private PointerView ramPointer;

    private TextView cpuPercent;
    private TextView ramPercent;

    private LinearLayout pointerLayout;

    public RotateTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Added before buildLayout runs so it draws beneath the needles and captions.
        ImageView meterBackground = new ImageView(context);
        meterBackground.setBackgroundResource(R.drawable.te_icon_meter_bg);
        addView(meterBackground);

        buildLayout();
    }

    @SuppressWarnings("deprecation")
    private PointerView addPointer(Context context, float factorX,
                                   float factorY, float factorW, float factorZ, PointerView pointer) {
        // Created on the first call; the second needle is appended to the same row after the
        // first.
        if (pointerLayout == null) {
            pointerLayout = new LinearLayout(context);
            LayoutParams layoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            this.addView(pointerLayout, layoutParam);
        }

        // Converts dp to pixels with rounding: at density 1.5, 46.3 dp gives 69.45 + 0.5 = 69.95,
        // cast to 69.
        int scalLeft = (int) (context.getResources().getDisplayMetrics().density * factorX + 0.5f);
        int scalTop = (int) (context.getResources().getDisplayMetrics().density * factorY + 0.5f);
        int scalRight = (int) (context.getResources().getDisplayMetrics().density * factorW + 0.5f);
        int scalBottom = (int) (context.getResources().getDisplayMetrics().density * factorZ + 0.5f);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In the horizontal row the second needle's 46.3 dp left margin counts from the first
        // needle's right edge, so its place depends on the first needle's width.
        lp3.setMargins(scalLeft, scalTop, scalRight, scalBottom);
        pointerLayout.addView(pointer, lp3);

        return pointer;
    }

    private void addLabel(Context context, float factorX,
                          float factorY, float factorW, float factorZ, View view) {
        int scalLeft = (int) (context.getResources().getDisplayMetrics().density * factorX + 0.5f);
        int scalTop = (int) (context.getResources().getDisplayMetrics().density * factorY + 0.5f);
        int scalRight = (int) (context.getResources().getDisplayMetrics().density * factorW + 0.5f);
        int scalBottom = (int) (context.getResources().getDisplayMetrics().density * factorZ + 0.5f);

        // Unlike the needles, each caption is a separate FrameLayout child anchored bottom-left,
        // so its left margin alone fixes its x position.
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(scalLeft, scalTop, scalRight, scalBottom);
        layoutParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
        this.addView(view, layoutParam);
    }

    public void buildLayout() {
        //Meter pointer
        PointerAnimation pa1 = new PointerAnimation(-120.0f, 120.0f, 0.5f, 0.77f);
        pa1.setDuration(2000);
        PointerView pointer1 = new PointerView(context, pa1);
        pointer1.setBackgroundResource(R.drawable.te_icon_meter_pointer_1);

        ramPointer = addPointer(context, 30.9f, 6.5f, 0.0f, 0.0f, pointer1);

        //optimized ram
        int textColor1 = context.getResources().getColor(R.color.black);
        int textColor2 = context.getResources().getColor(R.color.scan_optimize_color);

        // This one LayoutParams object is shared by all four caption texts, so changing it changes
        // each.
        LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout pplayout11 = new LinearLayout(context);

        TextView tv11 = new TextView(context);
        tv11.setText(context.getString(R.string.optimized_ram));
        tv11.setTextSize(11);
        tv11.setTextColor(textColor1);

        ramPercent = new TextView(context);
        ramPercent.setText("0%");
        ramPercent.setTextSize(11);
        ramPercent.setTextColor(textColor2);

        pplayout11.addView(tv11, lp11);
        pplayout11.addView(ramPercent, lp11);

        // The RAM caption sits 21 dp from the left and 14 dp up; the CPU caption below uses 88 dp
        // and 15 dp.
        addLabel(context, 21, 0, 0, 14, pplayout11);

        //Meter pointer
        PointerAnimation pa2 = new PointerAnimation(-120.0f, 120.0f, 0.5f, 0.77f);
        pa2.setDuration(2000);
        PointerView pointer2 = new PointerView(context, pa2);
        pointer2.setBackgroundResource(R.drawable.te_icon_meter_pointer_2);
        // Its top edge sits 17.8 dp down in the row, against 6.5 dp for the RAM needle.
        cpuPointer = addPointer(context, 46.3f, 17.8f, 30.0f, 10.0f, pointer2);

        //optimized cpu
        LinearLayout playout = new LinearLayout(context);

        TextView tv = new TextView(context);
        tv.setText(R.string.optimized_cpu);
        // The CPU caption uses 9 sp text, smaller than the 11 sp RAM caption.
        tv.setTextSize(9);
        tv.setTextColor(textColor1);

        cpuPercent = new TextView(context);
        cpuPercent.setText("0%");
        cpuPercent.setTextSize(9);
        cpuPercent.setTextColor(textColor2);

        playout.addView(tv, lp11);
        playout.addView(cpuPercent, lp11);

        addLabel(context, 88, 0, 0, 15, playout);
    }
}
