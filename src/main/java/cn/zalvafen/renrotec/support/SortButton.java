/*
 * A compound button made from a layout holding an icon, a label and an inner container, inflated
 * into this LinearLayout. Its setters change those inner views, not this layout itself.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * 排序button 代替imagebutton,支持添加文字
 *
 */
public class SortButton extends LinearLayout {
    private Context context;
    private ImageView imageView;
    private TextView textView;
    private LinearLayout buttonLayout;

    public SortButton(Context context) {
        this(context, null);
    }

    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the parent makes the lookups below search the inflated children,
        // so the layout must contain iv, tv and btn.
        LayoutInflater.from(context).inflate(
                R.layout.te_support_sort_button, this, true);
        imageView = (ImageView) findViewById(R.id.iv);
        textView = (TextView) findViewById(R.id.tv);
        buttonLayout = (LinearLayout) findViewById(R.id.btn);

    }

    /**
     * 设置背景颜色 color格式为 #ffffffff;
     * 
     * @param color
     */
    public void setBackGround(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read; only the
        // inner container's background changes.
        buttonLayout.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 设置图标
     * 
     * @param resId
     */
    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 设置文字
     * 
     * @param resId
     */
    public void setText(int resId) {
        // Takes a string resource id, not text, and looks it up with the context passed to the
        // constructor.
        textView.setText(context.getString(resId));
    }

}
