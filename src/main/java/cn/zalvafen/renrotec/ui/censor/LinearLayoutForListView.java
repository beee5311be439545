/*
 * Shows every item of a BaseAdapter as a child of this LinearLayout, list-style but without
 * recycling. Calling setAdapter or reload rebuilds all children from the adapter.
 */
package cn.zalvafen.renrotec.ui.censor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    private View.OnClickListener itemClickListener = null;
    private CensorMarker clickCallback = null;

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * The adapter must be set before this runs. It removes all children and creates each item view
     * fresh, with no convert view or parent, attaching the one shared itemClickListener to each.
     */
    public void refreshViews() {
      int count = adapter.getCount();
      removeAllViews();
      for (int i = 0; i < count; i++) {
        View v = adapter.getView(i, null,null);
        v.setOnClickListener(itemClickListener);
        addView(v, i);
      }
      Log.v("countTAG",""+count);

    }
    
    public void setAdapter(BaseAdapter adapter) {
      this.adapter = adapter;

      refreshViews();
    }

    public void reload()
    {
      refreshViews();
      invalidate();
    }
    
 
}
