/*
 * Personal prize-center screen with two panes, a record list and an address panel, shown one at a
 * time by recordTabSelected. onViewCreated binds the views and one shared click listener; onResume
 * redraws the panes and requests the user's winning records. Each record then triggers a detail
 * request whose result is added to the record adapter. onCreate caches the activity first, since
 * the adapter and tab colours read it.
 */
package cn.com.veltavia.renrotec.turntable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.request.PrizeRecordRequest;

public final class PersonalCenterFragment extends Fragment {

	/**
	 * Host activity cached in onCreate; package-visible so the record callback can read it.
	 */
	Context activity;

	FragmentManager fragmentManager;

	private ImageButton backButton;
	private TextView headText;

	private Button recordButton;
	private RelativeLayout recordLayout;
	private ListView recordList;
	private ScrollView addressLayout;
	private TextView receiverInfo;
	private Button modifyButton, deleteButton, goTurntableButton;

	PrizeRecordAdapter recordAdapter;

	/**
	 * Starts true, so the first resume shows the record pane; the record button sets it back to
	 * true.
	 */
	boolean recordTabSelected = true;

	/**
	 * Shows exactly one of the two panes and styles the record button as on or off to match; needs
	 * the views from onViewCreated and the cached activity.
	 */
	final void updateTabs() {
		if (recordTabSelected) {
			recordLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
			recordButton.setBackgroundResource(R.drawable.turntable_tag_on);
			recordButton.setTextColor(activity.getResources().getColorStateList(
					R.color.white));
		} else {
			recordLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			recordButton.setBackgroundResource(R.drawable.turntable_tag_off);
			recordButton.setTextColor(activity.getResources().getColorStateList(
					R.color.gray));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_turntable_personal, null);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs before the request so the visible pane matches the flag each time the screen
		// returns.
		updateTabs();

		headText.setText("个人奖品中心");

		/** 获取个人奖品中心列表 */
		Context activity = this.activity;

		/** 获取中奖用户记录列表 */
		PrizeRecordRequest recordRequest = new PrizeRecordRequest();
		// Issued on every resume; each record in the response then leads to its own detail request
		// that calls addItem on the adapter.
		recordRequest.fetch(new RecordListCallback(this));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		fragmentManager = this.getFragmentManager();

		backButton = (ImageButton) view.findViewById(R.id.back);
		headText = (TextView) view.findViewById(R.id.head_text);
		recordButton = (Button) view.findViewById(R.id.btn_record);
		recordLayout = (RelativeLayout) view.findViewById(R.id.layout_record);
		addressLayout = (ScrollView) view.findViewById(R.id.layout_address);
		recordList = (ListView) view.findViewById(R.id.record);
		goTurntableButton = (Button) view.findViewById(R.id.go_turntable);
		receiverInfo = (TextView) view.findViewById(R.id.receiver_info);
		modifyButton = (Button) view.findViewById(R.id.modify);
		deleteButton = (Button) view.findViewById(R.id.delete);

		/** 设置点击监听 */
		PersonalClickListener clickListener = new PersonalClickListener(this);
		// One listener serves all five buttons and branches on the clicked view's id.
		backButton.setOnClickListener(clickListener);
		recordButton.setOnClickListener(clickListener);
		goTurntableButton.setOnClickListener(clickListener);
		modifyButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);

		recordAdapter = new PrizeRecordAdapter(activity);
		recordList.setAdapter(recordAdapter);
	}

}
