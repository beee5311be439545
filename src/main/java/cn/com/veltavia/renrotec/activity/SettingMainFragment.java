/*
 * Shows the settings list. Both items send their clicks to the host activity, which swaps in the
 * matching fragment. The change-password item is hidden in secret mode.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;

public class SettingMainFragment extends Fragment {

	View.OnClickListener listener;
	View changePwdView;
	View shujuzihuiView;
	
	@Override
	public void onAttach(Activity activity) {
		// The host must implement View.OnClickListener, or this cast throws on attach.
		listener = (View.OnClickListener) activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_setting_main, container,
				false);
		
		changePwdView = v.findViewById(R.id.setting_item_change_password);
		shujuzihuiView = v.findViewById(R.id.setting_item_shujuzihui);
		
			changePwdView.setOnClickListener(listener);	
			shujuzihuiView.setOnClickListener(listener);
		
		// Only the change-password item is hidden in secret mode.
		if (SecretApplication.isSecretMode()) {
			changePwdView.setVisibility(View.GONE);
		}
		return v;
	}

	
}
