/*
 * Prize-details screen: onCreate caches the host activity, onViewCreated binds the header, back
 * button and list and gives the list a prize adapter, and every onResume sets the header text and
 * requests the prize list. The request's callback receives this fragment, so results reach the
 * adapter created in onViewCreated. onViewCreated has to run before onResume, because resume
 * writes to the header view.
 */
package cn.com.veltavia.renrotec.turntable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.request.PrizeListRequest;

public final class DetailFragment extends Fragment {

	private Context activity;
	FragmentManager fragmentManager;

	private ImageButton backButton;
	private TextView headText;
	private ListView detailList;
	PrizeListAdapter adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached host activity; the adapter is built with it, so onCreate must run before
		// onViewCreated.
		activity = this.getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout parameters on the root are not taken from a
		// container.
		return inflater.inflate(R.layout.fragment_turntable_detail, null);
	}

	@Override
	public final void onResume() {
		super.onResume();

		headText.setText("奖品详情");

		/** 获取奖品列表 */
		Context activity = this.activity;

		PrizeListRequest request = new PrizeListRequest();
		request.fetch(new PrizeListCallback(this));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		fragmentManager = this.getFragmentManager();

		backButton = (ImageButton) view.findViewById(R.id.back);
		headText = (TextView) view.findViewById(R.id.head_text);
		detailList = (ListView) view.findViewById(R.id.detail);

		/** 设置点击监听 */
		FragmentBackClickListener backListener = new FragmentBackClickListener(this);
		backButton.setOnClickListener(backListener);

		adapter = new PrizeListAdapter(activity);
		detailList.setAdapter(adapter);
	}

}
