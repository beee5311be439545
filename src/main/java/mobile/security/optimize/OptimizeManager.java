/*
 * A BaseManager subclass whose onCreate hook does nothing with the context.
 */
package mobile.security.optimize;

import android.content.Context;

import mobile.security.common.BaseManager;

public class OptimizeManager extends BaseManager {

	@Override
	public void onCreate(Context context) {

	}

}
