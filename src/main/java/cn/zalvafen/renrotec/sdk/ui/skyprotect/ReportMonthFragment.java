/*
 * Shows the monthly report that NotificationPullListener stores in CloudConfig for type 5
 * messages. onCreateView inflates the layout, binds every view, attaches the detail button
 * listener and fetches the store before calling refreshView, which needs all of them. With no
 * month time, the empty layout replaces the content. Otherwise a non-zero count switches to the
 * risk layout and lists up to four virus names, and news and time are always filled in.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.CloudConfig;
import renrotec.CloudConfigManager;

public class ReportMonthFragment extends Fragment {
	
	/* view */
	private View rootView;
	
	private ScrollView scrollView;
	private LinearLayout firstLayout;
	private LinearLayout emptyLayout;
	private Button detailButton;
	private TextView timeView;
	private TextView detailView;

	private TextView cloudCountView;
	private TextView item1View;
	private TextView item2View;
	private TextView item3View;
	private TextView item4View;
	
	private LinearLayout goodLayout;			//本月无风险图标
	private RelativeLayout badLayout;			//本月有风险图标
	
	/* IO */
	private CloudConfig reportStore;
	
	/* data */
	private int cloudCount;
	private String[] items;
	
	/**
	 * update view according to data store
	 */
	private void refreshView() {
		
		// An empty month time means no monthly message has been stored yet.
		if (reportStore.getMonthTime().equals("")) {
			emptyLayout.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.GONE);
		} else {
			cloudCount = reportStore.getMonthCount();
			if (cloudCount != 0) {
				// Names are split on the full-width comma, so "A，B，C" gives three items and shows
				// tv1 to tv3, while tv4 keeps its layout visibility.
				items = reportStore.getMonthVirus().split("，");
				goodLayout.setVisibility(View.GONE);
				badLayout.setVisibility(View.VISIBLE);
				cloudCountView.setText(cloudCount + "");
				switch (items.length) {
				// Only a string made of separators alone splits into zero items; an empty string
				// gives one empty item.
				case 0:
					break;
				case 1:
					item1View.setText(items[0]);
					item1View.setVisibility(View.VISIBLE);
					break;
				case 2:
					item1View.setText(items[0]);
					item1View.setVisibility(View.VISIBLE);
					item2View.setText(items[1]);
					item2View.setVisibility(View.VISIBLE);
					break;
				case 3:
					item1View.setText(items[0]);
					item1View.setVisibility(View.VISIBLE);
					item2View.setText(items[1]);
					item2View.setVisibility(View.VISIBLE);
					item3View.setText(items[2]);
					item3View.setVisibility(View.VISIBLE);
					break;
				case 4:
				// Five or more names still show only the first four.
				default:
					item1View.setText(items[0]);
					item1View.setVisibility(View.VISIBLE);
					item2View.setText(items[1]);
					item2View.setVisibility(View.VISIBLE);
					item3View.setText(items[2]);
					item3View.setVisibility(View.VISIBLE);
					item4View.setText(items[3]);
					item4View.setVisibility(View.VISIBLE);
				}
			}
			// News and time are set even when the count is 0, which leaves goodLayout and
			// badLayout as the layout defines them.
			detailView.setText(reportStore.getNews());
			timeView.setText(reportStore.getMonthTime());
		}
	}
	
	View.OnClickListener buttonClickListener = new MonthDetailClickListener(this);
	
	final void openWebReport() {
		// Uses the same property and default address as LoadSkyWebViewLoadActivty, opened through
		// ACTION_VIEW by whichever app handles it; if no app handles it, ActivityNotFoundException
		// is thrown.
		Uri uri = Uri.parse(System.getProperty("renrotec.viruswap.url", "http://203.0.113.10:10067/VirusWap/index"));
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// With a null parent, the root's layout parameters from the XML are not applied.
		rootView = inflater.inflate(R.layout.te_activity_cloud_report_month, null);
		scrollView = (ScrollView)rootView.findViewById(R.id.scroll_view);
		firstLayout = (LinearLayout)rootView.findViewById(R.id.ll_first);
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.layout_null);
		detailButton = (Button)rootView.findViewById(R.id.btn);
		timeView = (TextView)rootView.findViewById(R.id.tv_time);
		detailView = (TextView)rootView.findViewById(R.id.tv_detail);
		cloudCountView = (TextView)rootView.findViewById(R.id.tv_cloud_count);
		item1View = (TextView)rootView.findViewById(R.id.tv1);
		item2View = (TextView)rootView.findViewById(R.id.tv2);
		item3View = (TextView)rootView.findViewById(R.id.tv3);
		item4View = (TextView)rootView.findViewById(R.id.tv4);
		
		goodLayout = (LinearLayout)rootView.findViewById(R.id.ll_good);
		badLayout = (RelativeLayout)rootView.findViewById(R.id.re_bad);
		
		detailButton.setOnClickListener(buttonClickListener);

		reportStore = CloudConfigManager.getInstance(getActivity());
		
		refreshView();
		
		return rootView;
	}
}
