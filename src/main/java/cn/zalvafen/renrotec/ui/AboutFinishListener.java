/*
 * Click listener that finishes the held AboutActivity and closes that screen, whichever view was
 * clicked.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AboutFinishListener implements OnClickListener
{
final AboutActivity activity;

	AboutFinishListener(AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		this.activity.finish();
	}
}
