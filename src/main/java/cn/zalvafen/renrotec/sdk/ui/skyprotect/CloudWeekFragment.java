package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.CloudConfig;
import renrotec.CloudConfigManager;

/**
 * 云动态周报：显示推送保存的本周时间、病毒个数和病毒名称
 */
public class CloudWeekFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.te_activity_cloud_report_month, null);
		CloudConfig reportStore = CloudConfigManager.getInstance(getActivity());
		rootView.findViewById(R.id.btn).setVisibility(View.GONE);
		if (reportStore.getWeekTime().equals("")) {
			rootView.findViewById(R.id.layout_null).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ll_first).setVisibility(View.GONE);
			rootView.findViewById(R.id.scroll_view).setVisibility(View.GONE);
		} else {
			int count = reportStore.getWeekCount();
			rootView.findViewById(R.id.ll_good).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
			rootView.findViewById(R.id.re_bad).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
			((TextView) rootView.findViewById(R.id.tv_cloud_count)).setText(count + "");
			((TextView) rootView.findViewById(R.id.tv_time)).setText(reportStore.getWeekTime());
			((TextView) rootView.findViewById(R.id.tv_detail)).setText(reportStore.getWeekVirus());
		}
		return rootView;
	}
}
