/*
 * Builds the popup that lists sort options. A PopupWindow wraps a ListView inflated from
 * te_poplistview, and callers supply the list's adapter and item-click listener. The window is
 * focusable and its content view takes key events, which lets PopupKeyListener close it on the
 * menu key. The LinearLayout itself only carries the popup state; its draw and layout overrides
 * defer to the superclass.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.veltavia.renrotec.R;

/*
 * 自定义选中排序规则的弹出框
 */

public class SoftPopupMenu extends LinearLayout {

	private Context context;
	private View anchorView;
	private int backgroundResId;
	private int popOffsetX;
	private int popOffsetY;
	private View popupView;
	PopupWindow popupWindow;
	private ListView listView;

	public SoftPopupMenu(Context context) {
		super(context);
		this.setOrientation(LinearLayout.HORIZONTAL);

		this.context = context;
		popupView = LayoutInflater.from(context).inflate(
				R.layout.te_poplistview, null);
		listView = (ListView) popupView.findViewById(R.id.pop_list);

		// The width is 126 dp converted to pixels and rounded to the nearest pixel; for example,
		// density 1.5 gives (int)(189 + 0.5) = 189. The height wraps the list.
		popupWindow = new PopupWindow(
				popupView,
				(int) (126 * this.context.getResources().getDisplayMetrics().density + 0.5f),
				ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setContentView(popupView);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		backgroundResId = R.drawable.te_poplistview_bg;
		popOffsetX = 0;
		popOffsetY = 0;
		listView.requestFocus();

		// Making the content view focusable in touch mode lets it receive key events, so
		// PopupKeyListener sees the menu key.
		popupView.setFocusableInTouchMode(true);
		popupView.setOnKeyListener(new PopupKeyListener(this));

		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		popupWindow.setOutsideTouchable(false);
	}

	public void dismiss() {
		if (null != popupWindow) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Item clicks go straight to the inner ListView; SoftUninstallFragment passes its
	 * SortItemClickListener here.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		String info = "mPopAnchorView " + anchorView + ", mPopOffsetX="
				+ popOffsetX + ", mPopOffsetY=" + popOffsetY;
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String info = "mPopAnchorView " + anchorView + ", mPopOffsetX="
				+ popOffsetX + ", mPopOffsetY=" + popOffsetY;
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		String info = "mPopAnchorView " + anchorView + ", mPopOffsetX="
				+ popOffsetX + ", mPopOffsetY=" + popOffsetY;
		super.onLayout(changed, l, t, r, b);
	}
}
