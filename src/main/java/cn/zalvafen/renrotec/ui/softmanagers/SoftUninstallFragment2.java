/*
 * Shows installed apps in a list with expandable rows, a sort menu and batch uninstall. initViews
 * creates the static softEntries list and the adapter, registers the package-update receiver and
 * starts LoadAppsTask. Entries arrive through onEntry and are added on the UI thread, and the
 * handler then installs the click and scroll listeners. The helper classes in this package read
 * and write its package-private fields, so those fields are state shared with them.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

import renrotec.SoftAdapter;
import renrotec.SoftwareListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SoftUninstallFragment2 extends Fragment implements SoftEntryListener, View.OnClickListener {

    private View rootView;

    protected PopupHelper popupHelper = new PopupHelper(getActivity());
    private Activity activity;
    SoftPopupMenu sortPopup;
    private SoftwareListAdapter menuAdapter;
    SoftAdapter adapter;
    /**
     * Static and used directly by the helpers; initViews replaces it with a new empty list each
     * time it runs.
     */
    static ArrayList<SoftEntry> softEntries;
    /**
     * Hidden layout of the most recently tapped row; it is animated again when another row is
     * tapped.
     */
    View expandedView;
    /**
     * Cleared when an expand animation starts and set when it ends; row taps are ignored while it
     * is false.
     */
    boolean animationIdle = true;
    /**
     * Position of the expanded row, or -1 when no row is expanded.
     */
    int expandedPosition = -1;
    Handler handler = new ListSetupHandler(this);
    /**
     * Kept current by VisibleRangeListener from the ListView's first and last visible positions.
     */
    protected int firstVisiblePos, lastVisiblePos;

    ListView listView;
    private Button uninstallButton;
    protected AdapterView.OnItemClickListener sortItemListener = new SortMenuClickListener(this);

    /**
     * 判断展开的项是否在可视范围内。
     */
    final boolean isExpandedInView() {
        // With firstVisiblePos 3 and lastVisiblePos 8, positions 3 to 7 count as in view and
        // position 8 does not.
        return expandedPosition >= firstVisiblePos
                && expandedPosition < lastVisiblePos;
    }

    private List<SoftEntry> selectedEntries;

    private CheckBox checkAll;

    BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    public void initViews() {
        uninstallButton = (Button) rootView.findViewById(R.id.unbtn);
        checkAll = (CheckBox) rootView.findViewById(R.id.check_all);

        sortPopup = new SoftPopupMenu(getActivity());
        listView = (ListView) rootView.findViewById(R.id.applist);
        // 存储所有软件的集合
        softEntries = new ArrayList<>();

        // 注册监听器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.zalvafen.renrotec.PACKAGE_UPDATE");
        getActivity().registerReceiver(packageReceiver, intentFilter);

        // 初始化适配器.搜集到数据后，通知到

        adapter = new SoftAdapter(getActivity(), softEntries, 1, checkAll);

        // The adapter is bound while the list is still empty; AddEntryTask notifies it as entries
        // arrive.
        listView.setAdapter(adapter);

        // 这里需要获取到所有应用信息并将其封装成list供Adapter使用
        new Thread(new LoadAppsTask(this)).start();

        // Creates a second popup that replaces the one made above; this one gets the sort-options
        // adapter and the sort click listener.
        sortPopup = new SoftPopupMenu(getActivity());
        menuAdapter = new SoftwareListAdapter(getActivity(),
                SortOptions.buildSortOptions(getActivity()));
        sortPopup.setAdapter(menuAdapter);
        sortPopup.setOnItemClickListener(sortItemListener);
        uninstallButton.setOnClickListener(this);
    }


    @Override
    public void onEntry(SoftEntry softEntry) {
        // Posts each entry to the UI thread, where the list and the adapter are changed.
        activity.runOnUiThread(new AddEntryTask(this, softEntry));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 卸载所有选中的软件
            case R.id.unbtn:
                selectedEntries = adapter.selectedEntries;
                // The selection comes from the adapter; with nothing selected, a toast is shown
                // instead of an uninstall.
                if (selectedEntries.size() > 0) {
                    SoftActions.uninstallAll(getActivity(), selectedEntries);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.clear_allapp_no), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.te_activity_softunapp, container, false);

        // Stored before initViews, which starts the loading that later calls onEntry.
        activity = getActivity();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(packageReceiver);
    }

}
