/*
 * Click listener that opens SafetyChannelActivity from HomeActivity using the application context;
 * any view it is attached to leads to the same screen.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.view.View;

import cn.zalvafen.renrotec.ui.safetychannel.SafetyChannelActivity;

class SafetyChannelClickListener implements View.OnClickListener {

	final HomeActivity activity;

	SafetyChannelClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				SafetyChannelActivity.class));
	}

}
