/*
 * Shows the per-app traffic list. onCreateView finds the title, empty, tip and progress views,
 * sets up a multiple-choice ListView and starts AppListLoaderThread. That thread fills apps in the
 * background and posts message 1 to handler. TrafficFragmentHandler then shows either the list
 * with a new TrafficManagerAdapter or the empty layout.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

import renrotec.AppItem;
import renrotec.TrafficPreferences;

public class TrafficManagerFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    LinearLayout titleLayout;

    LinearLayout emptyLayout;
    TextView emptyText;
    private SharedPreferences rootPrefs;

    TrafficPreferences trafficPrefs;
    LinearLayout progressBar;

    ListView list;
    /**
     * Written by AppListLoaderThread and read by TrafficFragmentHandler. onCreateView sets it to
     * an empty list before the loader starts.
     */
    List<AppItem> apps = null;
    TrafficManagerAdapter adapter = null;
    /**
     * Created with the fragment, so its messages run on the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new TrafficFragmentHandler(this);
    private LinearLayout tipLayout;
    private TextView tipText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.te_traffic_manager, container, false);
        this.titleLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_title);
        this.emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_app_null);
        this.tipLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_tip);
        this.emptyText = (TextView) this.rootView.findViewById(R.id.tv_null);
        this.tipText = (TextView) this.rootView.findViewById(R.id.tip);
        this.progressBar = (LinearLayout) this.rootView.findViewById(R.id.ll_netmanager_progressBar);
        this.trafficPrefs = TrafficPreferences.getInstance();

        this.list = (ListView) this.rootView.findViewById(R.id.lv);
        this.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        this.list.setDividerHeight(0);
        this.apps = new ArrayList();
        this.rootPrefs = getActivity().getSharedPreferences("hasRoot", Context.MODE_PRIVATE);

        // Started last, after every view the handler touches has been found.
        new AppListLoaderThread(this).start();
        return this.rootView;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Clicks routed to this fragment do nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
