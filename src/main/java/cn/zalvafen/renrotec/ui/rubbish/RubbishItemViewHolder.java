/*
 * Caches one row's name, size and checkbox views, so a recycled row can be rebound without looking
 * them up again.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.widget.CheckBox;
import android.widget.TextView;

class RubbishItemViewHolder {
    public TextView nameView;
    public TextView sizeView;
    public CheckBox checkBox;
final RubbishItemAdapter adapter;

   RubbishItemViewHolder(RubbishItemAdapter adapter){
	   this.adapter = adapter;
   }

}
