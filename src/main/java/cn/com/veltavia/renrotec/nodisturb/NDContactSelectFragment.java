/*
 * Screen for choosing whom a time bucket applies to. Radio buttons set the bucket's user type, and
 * for the custom type a contact list with selected, not-selected and all filters plus a count is
 * shown. onCreate builds the adapter from the bucket's users, onViewCreated binds views and
 * listeners, and onResume reloads the adapter, redraws and starts a background contact load. The
 * click listeners change the bucket and then call updateView, which rebuilds the screen from the
 * bucket's state. Context and colors come from either the two-argument constructor or onCreate.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.view.TitleView;

@SuppressLint("ValidFragment")
public final class NDContactSelectFragment extends Fragment {
	/**
	 * The fragment is not attached yet, so getActivity() gives null here; onCreate fills in the
	 * context and loads the colors.
	 */
	public NDContactSelectFragment() {
		super();
		context = this.getActivity();
		selection = new NDTimeBucket();
	}

	NDTimeBucket selection;
	private Button confirmButton;
	Context context;
	private RadioButton noneRadio;
	private RadioButton allRadio;
	private RadioButton allContactRadio;
	private RadioButton allSecretRadio;
	private RadioButton selfDefineRadio;
	private RadioGroup userTypeGroup;
	private ListView userListView;
	NDContactAdapter contactAdapter;
	private LinearLayout selectLayout;
	private TextView selectedCountView;

	private TitleView titleView;

	/**
	 * Colors are read at once, so the given context must be non-null; onCreate then skips its own
	 * context setup.
	 */
	public NDContactSelectFragment(Context context, NDTimeBucket bucket) {
		super();
		this.context = context;
		this.selection = bucket;
		grayColor = this.context.getResources().getColor(R.color.gray);
		blackColor = this.context.getResources().getColor(R.color.black);
	}

	Button selectedButton;
	Button notSelectedButton;
	Button allButton;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		userTypeGroup = (RadioGroup) view
				.findViewById(R.id.radio_group_user_type);
		noneRadio = (RadioButton) view.findViewById(R.id.radio_user_type_none);
		allRadio = (RadioButton) view.findViewById(R.id.radio_user_type_all);
		allContactRadio = (RadioButton) view
				.findViewById(R.id.radio_user_type_all_contact);
		allSecretRadio = (RadioButton) view
				.findViewById(R.id.radio_user_type_all_secret);
		selfDefineRadio = (RadioButton) view
				.findViewById(R.id.radio_user_type_self_define);
		UserTypeClickListener userTypeListener = new UserTypeClickListener(
				NDContactSelectFragment.this);
		noneRadio.setOnClickListener(userTypeListener);
		allRadio.setOnClickListener(userTypeListener);
		allContactRadio.setOnClickListener(userTypeListener);
		allSecretRadio.setOnClickListener(userTypeListener);
		selfDefineRadio.setOnClickListener(userTypeListener);
		userListView = (ListView) view.findViewById(R.id.user_selected_list);
		// contactAdapter was created in onCreate, which runs before onViewCreated, so it is set by
		// now.
		userListView.setAdapter(contactAdapter);
		confirmButton = (Button) view.findViewById(R.id.confirm);
		ContactSelectClickListener buttonListener = new ContactSelectClickListener(
				NDContactSelectFragment.this);
		confirmButton.setOnClickListener(buttonListener);

		selectLayout = (LinearLayout) view.findViewById(R.id.user_select_layout);
		selectedCountView = (TextView) view
				.findViewById(R.id.user_selected_count);

		titleView = (TitleView)view.findViewById(R.id.title_layout);

		selectedButton = (Button) view.findViewById(R.id.btn_selected);
		notSelectedButton = (Button) view.findViewById(R.id.btn_not_selected);
		allButton = (Button) view.findViewById(R.id.btn_all);

		selectedButton.setOnClickListener(buttonListener);
		notSelectedButton.setOnClickListener(buttonListener);
		allButton.setOnClickListener(buttonListener);
		// Only the selected button is grayed at start, matching filter 0 set in onResume.
		selectedButton.setTextColor(grayColor);
	}

	int grayColor;
	int blackColor;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.no_disturb_contact_select_layout, null);
	}

	/**
	 * Clears the radio group and hides the custom-selection views, then checks the radio for the
	 * bucket's user type. Only type 7 shows the contact list and the count, and a code outside the
	 * five cases leaves nothing checked.
	 */
	final void updateView() {
		titleView.setTitle(selection.toText(context));

		userTypeGroup.clearCheck();

		selectLayout.setVisibility(View.INVISIBLE);
		selectedCountView.setVisibility(View.INVISIBLE);
		changed = false;

		switch (selection.getUserType()) {
		case 2:
			allContactRadio.setChecked(true);
			break;
		case 1:
			allRadio.setChecked(true);
			break;
		case 0:
			noneRadio.setChecked(true);
			break;
		case 3:
			allSecretRadio.setChecked(true);
			break;
		case 7:
			selfDefineRadio.setChecked(true);
			selectedCountView.setVisibility(View.VISIBLE);
			selectLayout.setVisibility(View.VISIBLE);
			break;
		}
		updateCount();
	}

	/** The loaded. */
	private boolean loaded = false;

	
	/**
	 * Example: with 3 users the text is the localized label directly followed by 3, wrapped in
	 * parentheses.
	 */
	final void updateCount() {
		String countStr = "(" + context.getString(R.string.no_disturb_user_selected)
				+ String.valueOf(selection.getUserCount()) + ")";
		selectedCountView.setText(countStr);
	}

	/**
	 * The adapter gets the current bucket's users on every resume, so a bucket swapped in through
	 * setSelection shows up here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		contactAdapter.setFilter(0);
		contactAdapter.setContacts(this.selection.getUsers());
		updateView();
		if (!contactsLoaded) {
			// The load runs on a new thread that reports each contact through
			// listener.onChoiceAdded.
			new ContactLoaderThread(NDContactSelectFragment.this).start();
		}
	}

	/** The listener. */
	ContactSelectListener listener = new LoggingContactSelectListener(
			NDContactSelectFragment.this);

	/**
	 * @param selection
	 */
	public void setSelection(NDTimeBucket selection) {
		// Only replaces the reference; the screen shows the new bucket on the next onResume.
		this.selection = selection;
	}

	/**
	 * @param listener
	 */
	public void setListener(ContactSelectListener listener) {
		// A null argument is ignored, so listener never becomes null.
		if (listener != null) {
			this.listener = listener;
		}
	}

	/** The contacts loaded. */
	private boolean contactsLoaded = false;

	/** The changed. */
	private boolean changed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// True only after the no-argument constructor; the two-argument constructor has already
		// set the context and colors.
		if (context == null) {
			context = this.getActivity();
			grayColor = context.getResources().getColor(R.color.gray);
			blackColor = context.getResources().getColor(R.color.black);
		}

		ContactListener listener = new ContactScrollListener(
				NDContactSelectFragment.this);
		// Uses the bucket present at creation; later buckets reach the adapter only through
		// setContacts in onResume.
		contactAdapter = new NDContactAdapter(context,
				this.selection.getUsers(), listener, selection.getType());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
