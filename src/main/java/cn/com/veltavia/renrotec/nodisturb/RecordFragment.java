/*
 * Shows the stored no-disturb records in a list, or an image in its place when there are none. The
 * adapter is created in onCreate and attached to the list in onViewCreated. Each onResume starts a
 * RecordLoader thread that pushes records into the adapter through the callback. The clean and
 * back buttons go through RecordClickListener. Unless setCallback replaces it, the callback is a
 * RecordCallbackImpl that writes straight into this fragment's adapter.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;

public final class RecordFragment extends Fragment {

    /**
     * The ListView used to show the record items.
     */
    private ListView recordList;

    /**
     * The adapter used to load the record items.
     */
    NDRecordItemAdapter adapter;

    /**
     * The loader used to load record items from database after shown.
     */
    private RecordLoader loader;

    /**
     * The view to be shown when list is empty.
     */
    private ImageView emptyView;

    private Button cleanButton;

    private Button backButton;

    /**
     * The callback used to communicate with container activity.
     */
    RecordCallback callback = new RecordCallbackImpl(this);

    /**
     * The context this fragment lies in.
     */
    Context context = getActivity();

    /**
     * Needs recordList and emptyView from onViewCreated, so it only works once the view exists. It
     * runs on resume and after the clean button empties the adapter. A count of zero hides the
     * list and shows the empty image.
     */
    final void updateEmptyState() {
        if (adapter.getCount() > 0) {
            recordList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recordList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set callback to communicate with container activity.
     *
     * @param c The callback used to do so.
     */
    public final void setCallback(final RecordCallback c) {
        // A null callback is ignored, so the previous one, at first the default
        // RecordCallbackImpl, stays in use.
        if (c != null) {
            callback = c;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "onCreate");
        super.onCreate(savedInstanceState);
        // The field initializer runs when the fragment is constructed, before it is attached, so
        // it can leave context null. It is read again here, and the adapter is built with that
        // context.
        if (context == null) {
            context = getActivity();
        }
        adapter = new NDRecordItemAdapter(context);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "onCreateView");
        // The layout is inflated with no parent. The views are looked up later, in onViewCreated.
        return inflater.inflate(R.layout.no_disturb_record_layout, null);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "onPause");
    }

    @Override
    public final void onResume() {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "onResume");
        super.onResume();
        updateEmptyState();
        // A new loader starts only when there is none or the last one has finished. A loader that
        // is still running is left alone, so a quick pause and resume does not start a second
        // query. Calling interrupt on a finished thread has no effect; the reference is then
        // dropped.
        if ((loader == null) || !loader.isAlive()) {
            if (loader != null) {
                loader.interrupt();
                loader = null;
            }
            loader = new RecordLoader(this);
            loader.start();
            Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "onResume,end");
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share one listener, which tells them apart by view id.
        cleanButton = (Button)view.findViewById(R.id.clean);
        backButton = (Button)view.findViewById(R.id.btn_back);
        RecordClickListener clickListener = new RecordClickListener(this);
        cleanButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        recordList = (ListView)view.findViewById(R.id.record_list);
        recordList.setAdapter(adapter);
        emptyView = (ImageView)view.findViewById(R.id.record_none);
    }
}
