/*
 * Holds the views of one software row so getView can rebind a recycled row without repeated
 * findViewById calls. SoftAdapter fills it once on inflation and reads it back from the view tag.
 */
package renrotec;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SoftViewHolder {
	Button uninstallButton;
	Button lookButton;
	public TextView appNameText;
	public TextView packageNameText;
	public TextView sizeText;
	public ImageView iconView;
	public CheckBox checkBox;
	LinearLayout hideLayout;// 隐藏布局
	LinearLayout infoLayout;//信息布局item
}
