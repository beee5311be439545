/*
 * Rules screen: onCreate caches the activity, onViewCreated binds the header, back button and
 * rules text view, and every onResume sets the header and requests the rules. The callback writes
 * the response text into rulesContent, which is package-visible for it and is bound before
 * onResume sends the request.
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
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.request.RuleRequest;

public final class RuleFragment extends Fragment {

	private Context activity;
	FragmentManager fragmentManager;

	private ImageButton backButton;
	private TextView headText;

	TextView rulesContent;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent view, as in the other turntable screens.
		return inflater.inflate(R.layout.fragment_turntable_rule, null);
	}

	@Override
	public final void onResume() {
		super.onResume();

		headText.setText("中奖规则");

		/** 获取大转盘规则 */
		Context activity = this.activity;

		RuleRequest request = new RuleRequest();
		// Sent on each resume, so returning to the screen fetches the rules again and overwrites
		// the text.
		request.fetch(new RulesCallback(this));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		fragmentManager = this.getFragmentManager();

		backButton = (ImageButton) view.findViewById(R.id.back);
		headText = (TextView) view.findViewById(R.id.head_text);

		/** 设置点击监听 */
		BackClickListener backClickListener = new BackClickListener(this);
		backButton.setOnClickListener(backClickListener);

		rulesContent = (TextView) view.findViewById(R.id.rules_content);
	}

}
