/*
 * A relative-layout tile with a title and an icon, both read from the block_item styleable. It
 * inflates te_widget_block_item into itself and scales the title size for the screen.
 */
package cn.zalvafen.renrotec.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.DisplayUtil;

public class BlockItemView extends RelativeLayout {
	private RelativeLayout block_item;
	private TextView tips;
	private ImageView item_icon;

	public BlockItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				cn.zalvafen.renrotec.R.styleable.block_item, 0, 0);
		// In the layout editor nothing is inflated, but the attributes are still recycled below.
		if (!isInEditMode()) {
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.te_widget_block_item, this);

			tips = (TextView) findViewById(R.id.block_item_title);
			item_icon = (ImageView) findViewById(R.id.block_item_icon);
			block_item = (RelativeLayout) findViewById(R.id.block_item);
			if (a.getString(0) != null) {
				tips.setText(a.getString(0));
			}

		        // -100 marks that no icon attribute was set. The icon then keeps whatever the
		        // layout gives it.
		        if (-100 != a
						.getResourceId(1,
								-100)) {
					item_icon
							.setImageResource(a
									.getResourceId(
											1,
											-100));
		        }	
		    // The size is 18 multiplied by DisplayUtil.getScaleFactor and is passed in scaled sp
		    // units.
		    tips.setTextSize(DisplayUtil.getScaleFactor(getContext()) *18);
		}
		a.recycle();
	}

	/**
	 * This constructor inflates nothing, so tips, item_icon and block_item stay null.
	 */
	public BlockItemView(Context context) {
		super(context);
	}


}
