/*
 * Activity that only runs the base onCreate; it sets no content view and keeps no state of its
 * own.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Activity;
import android.os.Bundle;

public class UrlSmsDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
