/*
 * Builds the keypad grid from the activity's keypadValues list and inflates one cell for each
 * value. Value -1 shows the delete-one image, -2 shows the clear-all image, and any other value
 * shows its number as text. Each cell's frame gets a KeyClickListener that carries that value.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class KeyboardAdapter extends BaseAdapter {

    @Override
    public final int getCount() {
        return activity.keypadValues.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        int j = activity.keypadValues.get(i).intValue();
        // A new view is inflated on each call and the recycled view argument is not reused, so
        // every cell gets a fresh listener.
        View view1 = activity.inflater.inflate(
                R.layout.activity_setapplockpassword_item, null);
        TextView textview = (TextView) view1.findViewById(R.id.keyboard_number);
        ImageView imageView = (ImageView) view1
                .findViewById(R.id.keyboard_image);
        FrameLayout frameLayout = (FrameLayout) view1.findViewById(R.id.fl_view);
        if (j == -1) {
            textview.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.clearone);
        } else if (j == -2) {
            textview.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.clearall);
        } else {
            textview.setText((new StringBuilder()).append(j).toString());
        }
        frameLayout.setOnClickListener(new KeyClickListener(this, j));
        return view1;
    }

    final SetPasswordActivity activity;

    // 自定义密码适配器
    KeyboardAdapter(SetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Delegates to the one-argument constructor; the byte parameter plays no part.
     */
    KeyboardAdapter(SetPasswordActivity activity, byte b) {
        this(activity);
    }

}
