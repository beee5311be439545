/*
 * Lists APK files found on the device's storage volumes, lets the user pick some, and then either
 * deletes those files or opens them for installing. onCreateView calls initViews, which collects
 * the volume paths, binds softEntries to a SoftAdapter and starts ScanRunnable on a new thread;
 * each found entry reaches onEntry and is handed to AddEntryRunnable on the UI thread. When a
 * button is pressed, selectedEntries is pointed at appAdapter.selectedEntries. Deletion goes
 * through a confirm dialog whose listeners work on this fragment's fields, and sorting goes
 * through the popup's SortItemClickListener.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.softmanager.PopupHelper;
import cn.zalvafen.renrotec.module.softmanager.SoftActions;
import cn.zalvafen.renrotec.module.softmanager.SoftEntry;
import cn.zalvafen.renrotec.module.softmanager.SoftEntryListener;
import cn.zalvafen.renrotec.module.softmanager.SortOptions;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import renrotec.SoftAdapter;
import renrotec.SoftwareListAdapter;

/**
 * 软件管理第二子页--未安装的apk界面，此界面展示了尚未安装的apk列表，包括sd/sd1,支持排序
 */
public class SoftUninstallFragment extends Fragment implements
		View.OnClickListener, SoftEntryListener {

	private ListView appListView;
	SoftAdapter appAdapter;
	private SoftwareListAdapter sortAdapter;
	SoftPopupMenu popupMenu;
	/**
	 * Shared with appAdapter, which is built over this same list; the listeners in this package
	 * add to it, remove from it and sort it on the UI thread.
	 */
	ArrayList<SoftEntry> softEntries;
	List<SoftEntry> selectedEntries;
	/**
	 * Gathers every entry deleted so far; UninstallConfirmListener removes them all from
	 * softEntries after each confirmation.
	 */
	ArrayList<SoftEntry> removedEntries;
	private Boolean initialized = false;
	private View rootView;
	/**
	 * Ten slots, of which the pre-API-11 path and the fallback fill only slot 0; a successful
	 * reflective call replaces the whole array with what getVolumePaths returns.
	 */
	String[] storagePaths = new String[10];
	protected PopupHelper popupHelper = new PopupHelper(getActivity());
	private Button uninstallButton;
	private Activity hostActivity;
	private Button installButton;
	/**
	 * Set while the delete dialog is open and cleared by UninstallDismissListener, so repeated
	 * taps on the delete button open no second dialog.
	 */
	boolean dialogShowing = false;
	private CheckBox checkAll;

	protected AdapterView.OnItemClickListener sortListener = new SortItemClickListener(
			this);

	/*
	 * Initialize views and variables.
	 */
	@SuppressLint("NewApi")
	public void initViews() {

		removedEntries = new ArrayList<SoftEntry>();
		checkAll = (CheckBox) rootView.findViewById(R.id.check_all);
		appListView = (ListView) rootView.findViewById(R.id.applist);

		uninstallButton = (Button) rootView.findViewById(R.id.unbtn);
		installButton = (Button)rootView.findViewById(R.id.inbtn);
		popupMenu = new SoftPopupMenu(getActivity());

		softEntries = new ArrayList<SoftEntry>();
		// Build.VERSION.SDK is the API level as a string; up to API 10, only the primary external
		// storage path is scanned.
		if (Integer.parseInt(Build.VERSION.SDK) <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			storagePaths[0] = Environment.getExternalStorageDirectory()
					.toString();
		} else {
			StorageManager storageManager = (StorageManager) getActivity()
					.getSystemService(Activity.STORAGE_SERVICE);
			try {
				// getVolumePaths is reached by reflection. If the call fails, storagePaths falls
				// back to the primary external storage in slot 0.
				Method getVolumePaths = storageManager.getClass().getMethod(
						"getVolumePaths", (Class<?>[]) null);
				storagePaths = (String[]) getVolumePaths.invoke(storageManager,
						(Object[]) null);
			} catch (Exception e) {
				storagePaths[0] = Environment.getExternalStorageDirectory()
						.toString();
			}
		}
		appAdapter = new SoftAdapter(getActivity(), softEntries, 2, checkAll);
		appListView.setAdapter(appAdapter);

		// The adapter is bound before the scan starts, so entries posted through AddEntryRunnable
		// show up as they arrive.
		new Thread(new ScanRunnable(this)).start();
		popupMenu = new SoftPopupMenu(getActivity());
		sortAdapter = new SoftwareListAdapter(getActivity(),
				SortOptions.buildSortOptions(getActivity()));
		popupMenu.setAdapter(sortAdapter);
		popupMenu.setOnItemClickListener(sortListener);

		uninstallButton.setOnClickListener(this);
		installButton.setOnClickListener(this);
	}

	@Override
	public void onEntry(SoftEntry entry) {

		// The scan runs on the thread started in initViews, so the list change is posted to the UI
		// thread. hostActivity, captured in onCreateView, does the posting.
		hostActivity.runOnUiThread(new AddEntryRunnable(this, entry));
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.unbtn:
			selectedEntries = appAdapter.selectedEntries;
			// An empty selection only shows a toast; a tap while the dialog is already open does
			// nothing.
			if(selectedEntries.size()==0)
			{
				Toast.makeText(getActivity(), getString(R.string.clear_all_no), Toast.LENGTH_SHORT).show();
			}else if(dialogShowing){
				break;
			}else {
				dialogShowing = true;
				DialogFactory dialog = new DialogFactory(getActivity());
				dialog.setTitle(R.string.floating_window_prompt);
				// The message is formatted with the number of selected entries.
				dialog.setMsg(getString(R.string.clear_all_soft, selectedEntries.size()));
				dialog.setButtonOnClickListener(R.id.btn_left, new UninstallConfirmListener(this, dialog));
				dialog.setButtonOnClickListener(R.id.btn_middle, new UninstallCancelListener(this, dialog));
				dialog.setOnDismissListener(new UninstallDismissListener(this));
				dialog.show();
			}
			break;
		case R.id.inbtn:
			selectedEntries = appAdapter.selectedEntries;
			// Install hands all selected entries to SoftActions.viewApks; with none selected, a
			// long toast is shown instead.
			if (selectedEntries.size() > 0) {
				SoftActions.viewApks(getActivity(), selectedEntries);
			}
			else
				Toast.makeText(getActivity(), getString(R.string.in_allapp_no),
						Toast.LENGTH_LONG).show();

			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.te_activity_softunapk, container,
				false);

		// Captured before initViews so that onEntry has an activity to post to.
		hostActivity = getActivity();
		initViews();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		softEntries.clear();
	}
}
