/*
 * Builds a single function tile. The constructor reads a title and an icon from XML attributes,
 * inflates the tile layout into this LinearLayout, and applies whichever of the two values was
 * supplied.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.StyleableIds;

public class FunItemView extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private String title = "";
    private Drawable icon;
    private ImageView iconView;
    private TextView titleView;

    public FunItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        //声明属性集合
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.attrIds5);
        // Indexes 0 and 1 are positions in StyleableIds.attrIds5, so reordering that array changes
        // which attribute lands here. getString yields null when the attribute is absent.
        title = array.getString(0);
        icon = array.getDrawable(1);
        array.recycle();

        inflater.inflate(R.layout.func_item_view, this, true);
        iconView = (ImageView) findViewById(R.id.func_view_img);
        titleView = (TextView) findViewById(R.id.func_view_txt);

        // Both checks leave the layout's own text and image in place when an attribute was not
        // set.
        if (title != null) {
            titleView.setText(title);
        }

        if (icon != null) {
            iconView.setImageDrawable(icon);
        }
    }

}
