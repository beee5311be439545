/*
 * Wraps one inflated layout as its single child and lets callers write an integer into that
 * layout's last_electricity text.
 */
package cn.zalvafen.renrotec.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class VerticalView extends LinearLayout {

    public VerticalView(Context context) {
        super(context); 
        addView(getView(context));
    }
    public VerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(getView(context));
        
    }
    
    
    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    private View getView(Context context){
    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own XML layout params are dropped and this
        // LinearLayout's defaults apply when it is added.
        View view = inflater.inflate(R.layout.te_charge_progress, null);
        
        return view;
    }
    
    /**
     * Writes time as decimal text, so 42 becomes "42". Reapplying iv_content's existing params
     * requests a layout pass, and invalidate schedules a redraw.
     */
    public void setSecond(int time){
    	ImageView contentIv = (ImageView) findViewById(R.id.iv_content);
    	ViewGroup.LayoutParams lp=contentIv.getLayoutParams();
    	contentIv.setLayoutParams(lp);
    	
    	TextView last_electricity = (TextView) findViewById(R.id.last_electricity);
    	last_electricity.setText(time+"");
    	this.invalidate();
    }
    
    
}
