package cn.com.veltavia.renrotec.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 关闭手势密码的九宫格：画出已保存的手势（"gesture"/"lock_str"）即清除它并关闭所在的Activity。
 */
public class NinePointLineViewClose extends NinePointLineViewSetAndOpen implements GestureFinishedListener {

	private SharedPreferences prefs;

	public NinePointLineViewClose(Context context) {
		super(context);
		prefs = context.getSharedPreferences("gesture", Context.MODE_PRIVATE);
		setListener(this);
	}

	@Override
	public void gestureFinished(String gesture) {
		if (gesture.equals(prefs.getString("lock_str", ""))) {
			prefs.edit().putString("lock_str", "").commit();
			Toast.makeText(getContext(), "手势密码已关闭", Toast.LENGTH_SHORT).show();
			((Activity) getContext()).finish();
		} else {
			Toast.makeText(getContext(), "手势密码错误，请重新输入", Toast.LENGTH_SHORT).show();
		}
	}
}
