package mobile.security.common;

import android.content.Context;

/**
 * 各功能管理器的基类
 */
public abstract class BaseManager {

	public abstract void onCreate(Context context);
}
