/*
 * Fragment that shows four feature tiles. onCreateView inflates the layout and then wires the
 * tiles. The fragment handles their clicks itself, switching on the view id to start the matching
 * activity. The optimise tile chooses between the rubbish guide and the rubbish main screen based
 * on a flag in the default SharedPreferences.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.BlockItemView;
import cn.zalvafen.renrotec.ui.antitheft.AntitheftLoginActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishClearMainActivity;
import cn.zalvafen.renrotec.ui.rubbish.RubbishGuideActivity;
import cn.zalvafen.renrotec.ui.softmanagers.SoftManagersActivity;

public class FunctionHomeFragment extends Fragment implements View.OnClickListener {
	private View rootView;

	private BlockItemView privacyItem;

	private BlockItemView optimizeItem;

	private BlockItemView softwareItem;

	private BlockItemView antitheftItem;

	/**
	 * This must run after rootView is inflated, because every lookup goes through it.
	 */
	private void initViews() {
		privacyItem = (BlockItemView) rootView
				.findViewById(R.id.privacy_protect_item);
		optimizeItem = (BlockItemView) rootView
				.findViewById(R.id.system_optimize_item);
		antitheftItem = (BlockItemView) rootView
				.findViewById(R.id.mobile_antitheft_item);
		softwareItem = (BlockItemView) rootView
				.findViewById(R.id.software_manage_item);
		privacyItem.setOnClickListener(this);
		optimizeItem.setOnClickListener(this);
		softwareItem.setOnClickListener(this);
		antitheftItem.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.system_optimize_item:
			// the guide is shown until the first optimisation has been done
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getActivity());
			Intent intent;
			// A missing key defaults to true, so a fresh install opens the guide.
			if (prefs.getBoolean("is_first_optimise", true)) {
				intent = new Intent(getActivity(), RubbishGuideActivity.class);
			} else {
				intent = new Intent(getActivity(), RubbishClearMainActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.mobile_antitheft_item:
			startActivity(new Intent(getActivity(), AntitheftLoginActivity.class));
			break;
		case R.id.software_manage_item:
			startActivity(new Intent(getActivity(), SoftManagersActivity.class));
			break;
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(
				R.layout.te_activity_second_function_layout, container, false);

		// The tiles are wired before the view is returned, so clicks work as soon as the page
		// appears.
		initViews();
		return rootView;
	}

}
