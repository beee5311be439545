/*
 * A compound drawer tile that inflates its own layout and fills the icon, label, summary,
 * top-right badge and an optional phone/SMS count row from XML attributes. The constructor reads
 * all the attributes once and then recycles them. onDraw later sizes the root and places the icon
 * and label from the stored position and layout type.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.AppAttributes;

public class DrawerItem extends LinearLayout {
	private LinearLayout root;
	private ImageView icon;
	private ImageView newIcon;
	private TextView label;
	private TextView topRightLabel;
	private TextView summary;
	public TypedArray attributes;
	private int backgroundRes;
	private LinearLayout content;
	private int iconPosition;
	private boolean newIconVisible;
	/**
	 * Layout type 1, the default, makes the tile square in onDraw.
	 */
	private int layoutType = 1;

	private LinearLayout smsPhoneLayout;
	private TextView phoneCount;
	private TextView smsCount;

	public DrawerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.root = (LinearLayout) inflate(context, R.layout.te_drawer_item,
				this);
		root.setFocusable(true);
		root.setClickable(true);
		this.icon = (ImageView) root.findViewById(R.id.drawer_item_icon);
		this.newIcon = (ImageView) root.findViewById(R.id.drawer_item_new_icon);
		this.label = (TextView) root.findViewById(R.id.drawer_item_label);
		this.topRightLabel = (TextView) root
				.findViewById(R.id.drawer_item_top_right_label);
		this.summary = (TextView) root.findViewById(R.id.drawer_item_summary);
		this.content = (LinearLayout) root.findViewById(R.id.content);
		smsPhoneLayout = (LinearLayout) root.findViewById(R.id.ll_sms_phone);
		phoneCount = (TextView) root.findViewById(R.id.phone_count);
		smsCount = (TextView) root.findViewById(R.id.sms_count);

		// The indices below are positions in the AppAttributes.main_opti array, so they must stay
		// in step with that array's order.
		this.attributes = context.obtainStyledAttributes(attrs,
				AppAttributes.main_opti);

		Drawable iconImage = attributes.getDrawable(0);
		this.icon.setImageDrawable(iconImage);
		this.label.setText(attributes.getText(1));
		// Defaults to Gravity.CENTER, so only an explicit value of 1 selects the left-aligned
		// arrangement in onDraw.
		this.iconPosition = attributes.getInt(11, Gravity.CENTER);
		this.content.setPadding(0, (int) attributes.getDimension(3, 0), 0, 0);
		// A missing summary or badge string hides that view instead of leaving an empty text in
		// place.
		this.summary.setVisibility(attributes.getString(5) == null ? View.GONE
				: View.VISIBLE);
		this.summary.setText(attributes.getString(5));
		this.topRightLabel
				.setVisibility(attributes.getString(7) == null ? View.GONE
						: View.VISIBLE);
		this.topRightLabel.setText(attributes.getString(7));
		if (attributes.getBoolean(14, false)) {
			smsPhoneLayout.setVisibility(View.VISIBLE);
			phoneCount.setText(attributes.getString(15));
			smsCount.setText(attributes.getString(16));
		} else {
			smsPhoneLayout.setVisibility(View.GONE);
		}
		// Falls back to -1 when unset, so the check below applies a badge background only for a
		// real resource id.
		this.backgroundRes = attributes.getResourceId(8, -1);
		this.layoutType = attributes.getInteger(12, 1);
		if (backgroundRes > 0) {
			this.topRightLabel.setBackgroundResource(backgroundRes);
		}
		this.newIconVisible = attributes.getBoolean(13, false);
		hideNewIcon(newIconVisible);
		// Recycled last, after every read; the TypedArray must not be used after this point.
		attributes.recycle();
	}

	/**
	 * Hides the new-item icon whatever value is passed in.
	 */
	public void hideNewIcon(boolean newIconVisible) {
		this.newIcon.setVisibility(View.GONE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) this.root
				.getLayoutParams();
		// Height is copied from the current width, so a tile 240 px wide becomes 240 px tall when
		// layoutType is 1.
		rootLayoutParams.width = this.root.getWidth();
		if (this.layoutType == 1) {
			rootLayoutParams.height = this.root.getWidth();
		}

		LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) this.icon
				.getLayoutParams();

		FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) this.label
				.getLayoutParams();

		// Left mode sets the icon 40 px in and the label 20 px in, with bottom-left text; any
		// other value centres both. These margins are raw pixels and are not scaled by density.
		if (this.iconPosition == 1) {
			iconParams.gravity = Gravity.LEFT;
			iconParams.leftMargin = 40;
			this.label.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			labelParams.leftMargin = 20;
		} else {
			iconParams.gravity = Gravity.CENTER;
			this.label.setGravity(Gravity.CENTER);
		}
		this.icon.setLayoutParams(iconParams);
		this.root.setLayoutParams(rootLayoutParams);
		super.onDraw(canvas);
	}
}
